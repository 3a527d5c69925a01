/*
 * Handles a click on one of the two rows of RankAreaSelectDialog. Key 0 reports -1 to the dialog's
 * regionCallback. Any other key reports the current user's region id, or -1 when there is no user
 * or no region. In both cases the dialog is dismissed after the callback, even when no callback is
 * set.
 */
package app.ranking.ui;

import callback.ResultCallback;
import app.session.UserSession;

import android.view.View;

import com.nw.nawa.voice.business.profile.entity.RegionInfoVO;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;

/*
  地区选择点击
 */
public final class RegionSelectClickListener implements View.OnClickListener{

    public final int key;
    public final RankAreaSelectDialog dialog;

    public RegionSelectClickListener(RankAreaSelectDialog dialog, int key) {
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (key) {
            case 0: {
                ResultCallback callback = dialog.regionCallback;
                if (callback != null) {
                    callback.invoke(-1);
                }
            }
                dialog.dismiss();
                return;
            default: {
                int regionId;
                ResultCallback callback = dialog.regionCallback;
                if (callback != null) {
                    // The user is read when the click happens, so the id comes from UserSession at
                    // that moment, not from when the dialog was bound.
                    UserInfoEntity currentUser = UserSession.currentUser;
                    RegionInfoVO regionInfoVO;
                    if (currentUser == null || (regionInfoVO = currentUser.getRegionInfoVO()) == null) {
                        regionId = -1;
                    } else {
                        regionId = regionInfoVO.getRegionId();

                    }
                    callback.invoke(regionId);
                }
            }
                dialog.dismiss();
                return;
        }
    }
}
