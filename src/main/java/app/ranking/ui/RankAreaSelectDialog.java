/*
 * Popup that shows the region image and short code of the current user from UserSession, and
 * offers two rows: all areas and the user's own area. bindData fills the views through the binding
 * that getViewBinding builds. It gives each row a RegionSelectClickListener keyed 0 or 1, which
 * reports the choice through regionCallback and then dismisses this dialog.
 */
package app.ranking.ui;

import com.nw.nawa.voice.R;
import app.binding.RankAreaSelectBinding;
import callback.ResultCallback;
import app.image.ImageLoader;
import app.session.UserSession;
import app.tracking.ViewUtils;
import app.ui.base.BaseBindingPopup;
import app.util2.AppUtils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noober.background.view.BLLinearLayout;
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;

/*
  地区选择展示
 */
public final class RankAreaSelectDialog extends BaseBindingPopup {
    public static final int DEFAULT_FLAG;
    /**
     * Set by the caller. While it is null, clicking either row only dismisses the dialog.
     */
    public ResultCallback regionCallback;

    public RankAreaSelectDialog(Activity mContext) {
        super(mContext);
    }

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public String getLogTag() {
        return "RankAreaSelectDialog";
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.rank_area_select;
    }

    @Override
    public final void bindData() {
        super.bindData();

        // When there is no binding, nothing is filled in and no listeners are attached.
        RankAreaSelectBinding binding = (RankAreaSelectBinding) getMViewBinding();
        if (binding != null) {
            ImageView imageView = binding.ivRegion;
            UserInfoEntity currentUser = UserSession.currentUser;
            RegionInfoVO regionInfoVO;
            // Each lookup falls back to null when there is no current user or no region. For the
            // code field, String.valueOf then shows the text "null".
            ImageLoader.loadScaledImage((currentUser == null || (regionInfoVO = currentUser.getRegionInfoVO()) == null) ? null : regionInfoVO.getImgFileUrl(), imageView);
            TextView textView = binding.tvRegionCode;
            UserInfoEntity currentUser2 = UserSession.currentUser;
            RegionInfoVO regionInfoVO2;
            textView.setText(String.valueOf((currentUser2 == null || (regionInfoVO2 = currentUser2.getRegionInfoVO()) == null) ? null : regionInfoVO2.getSimpleCode()));
            // Key 0 makes the listener report -1. Key 1 makes it report the current user's region
            // id.
            ViewUtils.setClickListener(binding.llAllArea, null, new RegionSelectClickListener(this, 0), 3);
            ViewUtils.setClickListener(binding.llMyArea, null, new RegionSelectClickListener(this, 1), 3);
        }
    }

    @Override
    public RankAreaSelectBinding getViewBinding() {
        View root = getPopupImplView();

        // i holds the id being searched for, so the exception names the first view that is
        // missing. Once one view is absent, the later views are not looked up.
        int i = 2131362292;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362292, root);
        if (imageView != null) {
            i = 2131362861;
            LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(2131362861, root);
            if (linearLayout != null) {
                i = 2131362894;
                LinearLayout linearLayout1 = (LinearLayout) AppUtils.findViewByIdRecursive(2131362894, root);
                if (linearLayout1 != null) {
                    i = 2131363467;
                    TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363467, root);
                    if (textView != null) {
                        // The root view itself is cast to BLLinearLayout, so the layout's root
                        // must be of that type.
                        return  new RankAreaSelectBinding((BLLinearLayout) root, imageView, linearLayout, linearLayout1, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
