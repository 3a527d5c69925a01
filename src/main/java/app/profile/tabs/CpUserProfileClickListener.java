/*
 * Opens a user profile on tap by posting an EventOpenUserProfile on LiveEventBus. Action 1 posts
 * the left user's uid; any other action value posts the right user's uid.
 */
package app.profile.tabs;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.profile.entity.CpRelationTypeEntity;
import com.nw.nawa.voice.business.profile.entity.CpSimpleUser;
import com.nw.nawa.voice.global.EventOpenUserProfile;

public final class CpUserProfileClickListener implements View.OnClickListener {

    public final int action;
    /**
     * entity supplies both users; it is read at click time, not when the listener is built.
     */
    public final CpRelationTypeEntity entity;

    public CpUserProfileClickListener(CpRelationTypeEntity entity, int action) {
        this.action = action;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            // default and case 0 do the same thing, so every value except 1 opens the right user.
            default:
                int rightUid = this.entity.getRightUser().getUid();
                EventOpenUserProfile rightProfile = new EventOpenUserProfile(rightUid);
                LiveEventBus.get(EventOpenUserProfile.class).post(rightProfile);
                break;
            case 1:
                CpSimpleUser user = this.entity.getLeftUser();
                // When the left user is null, nothing is posted and the click has no effect.
                if (user != null) {
                    int leftUid = user.getUid();
                    EventOpenUserProfile leftProfile = new EventOpenUserProfile(leftUid);
                    LiveEventBus.get(EventOpenUserProfile.class).post(leftProfile);
                    break;
                }

                break;
            case 0:
                int uid = this.entity.getRightUser().getUid();
                EventOpenUserProfile profile = new EventOpenUserProfile(uid);
                LiveEventBus.get(EventOpenUserProfile.class).post(profile);
        }
    }
}
