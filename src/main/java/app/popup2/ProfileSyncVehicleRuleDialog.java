/*
 * Shows a draggable rule popup that displays the badge image for the current user's VIP level and
 * wires its confirm text to a shared ClickHandler. setupDialog reads the level from UserSession
 * when it runs, maps it through VipUtils to an image resource and then attaches the confirm
 * listener. getViewBinding requires six children but keeps only the root, one image and one text.
 */
package app.popup2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;

import app.anniversary2.ClickHandler;
import app.binding.ProfileSyncVehicleRuleDialogBinding;
import app.tracking.ViewUtils;
import app.ui.base.BaseDragPopup;
import app.session.UserSession;
import app.util2.AppUtils;
import im.nim.LazyFactory;
import vip.VipUtils;

public final class ProfileSyncVehicleRuleDialog extends BaseDragPopup {

    public static final int DEFAULT = 0;
    public LazyFactory vehicleSync;

    @Override
    public String getLogTag() {
        return "ProfileSyncVehicleRuleDialog";
    }

    @Override
    public int getImplLayoutId() {
        return 2131558583;
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        ProfileSyncVehicleRuleDialogBinding profileSyncVehicleRuleDialogBinding = (ProfileSyncVehicleRuleDialogBinding) getMViewBinding();
        // Without a binding, neither the badge nor the listener is set.
        if (profileSyncVehicleRuleDialogBinding == null) {
            return;
        }
        // The badge is set once here, so a level change while the popup is open does not show
        // until setupDialog runs again.
        profileSyncVehicleRuleDialogBinding.ivVip.setImageResource(VipUtils.getVipBadgeRes(UserSession.getVipLevel()));
        ViewUtils.setClickListener(profileSyncVehicleRuleDialogBinding.tvConfirm, null, new ClickHandler(13, this), 3);
    }

    @Override
    public ProfileSyncVehicleRuleDialogBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // i tracks the ID being looked up, so the exception message names the first missing child.
        int i = 2131362342;
        if (((ImageView) AppUtils.findChildViewById(2131362342, popupImplView)) != null) {
            i = 2131362741;
            ImageView imageView = (ImageView) AppUtils.findChildViewById(2131362741, popupImplView);
            if (imageView != null) {
                i = 2131363833;
                if (((TextView) AppUtils.findChildViewById(2131363833, popupImplView)) != null) {
                    i = 2131363834;
                    if (((TextView) AppUtils.findChildViewById(2131363834, popupImplView)) != null) {
                        i = 2131363859;
                        TextView textView = (TextView) AppUtils.findChildViewById(2131363859, popupImplView);
                        if (textView != null) {
                            i = 2131363860;
                            if (((TextView) AppUtils.findChildViewById(2131363860, popupImplView)) != null) {
                                // The root is cast to BLConstraintLayout, and four of the six
                                // children are checked for presence only.
                                return new ProfileSyncVehicleRuleDialogBinding((BLConstraintLayout) popupImplView, imageView, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(i)));
    }

    public ProfileSyncVehicleRuleDialog(Context context) {
        super(context);
    }
}
