/*
 * Shows a centered confirmation popup with a message, an optional user's avatar, nickname and ID,
 * and cancel and confirm buttons. Callers set message, userInfo and onConfirm on the instance.
 * getViewBinding resolves the popup views, and setupDialog fills them from those fields and wires
 * both buttons to DialogClickListener. Confirm runs onConfirm before the popup is dismissed;
 * cancel only dismisses.
 */
package app.dialog2;

import app.binding.DialogRemoveRoleConfirmBinding;

import app.ui.base.BaseCenterPopup;

import app.room.socket.NamedTask;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity;

import app.image.ImageLoader;

import app.tracking.ViewUtils;

import app.text.CommonUtils;

import app.util2.AppUtils;

public final class RemoveRoleConfirmDialog extends BaseCenterPopup {

    private static final int CANCEL_KIND = 0;
    public static final int defaultMode = 0;

    public UserInfoEntity userInfo;
    public String message;
    /**
     * Run by the confirm button before dismissal and read at click time; a null value simply skips
     * it.
     */
    public NamedTask onConfirm;

    public RemoveRoleConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public DialogRemoveRoleConfirmBinding getViewBinding() {
        View root = getPopupImplView();
        // Each lookup overwrites id before it is tried, so the exception below names the first
        // view not found. All six views must exist for the binding to be built.
        int id = 2131362308;
        ImageView avatarView = (ImageView) AppUtils.findChildViewById(id, root);
        if (avatarView != null) {
            id = 2131363488;
            BLTextView firstButton = (BLTextView) AppUtils.findChildViewById(id, root);
            if (firstButton != null) {
                id = 2131363581;
                TextView firstText = (TextView) AppUtils.findChildViewById(id, root);
                if (firstText != null) {
                    id = 2131363644;
                    TextView secondText = (TextView) AppUtils.findChildViewById(id, root);
                    if (secondText != null) {
                        id = 2131363755;
                        BLTextView secondButton = (BLTextView) AppUtils.findChildViewById(id, root);
                        if (secondButton != null) {
                            id = 2131363832;
                            TextView thirdText = (TextView) AppUtils.findChildViewById(id, root);
                            if (thirdText != null) {
                                return new DialogRemoveRoleConfirmBinding(avatarView, firstText, secondText,
                                        thirdText, (BLConstraintLayout) root, firstButton, secondButton);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void setupDialog() {
        super.setupDialog();
        DialogRemoveRoleConfirmBinding binding = (DialogRemoveRoleConfirmBinding) getMViewBinding();
        // Without a binding, nothing is filled or wired, and both buttons are left with no click
        // handlers.
        if (binding == null) return;

        binding.tvContent.setText(message);

        UserInfoEntity userInfo = this.userInfo;
        // With no user, only the message is shown, and the avatar, nickname and ID views keep
        // their layout defaults.
        if (userInfo != null) {
            VipInfoEntity vipInfo = userInfo.getVipInfo();
            // The VIP level is passed only when VIP info exists; otherwise null is passed.
            ImageLoader.loadAvatar(
                    userInfo.getAvatar(),
                    binding.ivAvatar,
                    vipInfo != null ? Integer.valueOf(vipInfo.getVipLevel()) : null);
            // String.valueOf turns a null nickname into the text "null" rather than failing.
            binding.tvNick.setText(String.valueOf(userInfo.getNick()));
            CommonUtils.setPrefixedText("ID:", userInfo.getAppNoStr(), binding.tvId);
        }

        // Kind 0 gives the cancel behaviour and kind 1 the confirm behaviour in
        // DialogClickListener.
        ViewUtils.setClickListener(binding.tvCancel, null, new DialogClickListener(this, CANCEL_KIND), 3);
        ViewUtils.setClickListener(binding.tvConfirm, null, new DialogClickListener(this, 1), 3);
    }

    @Override
    public int getImplLayoutId() {
        return 2131558589;
    }

    @Override
    public String getLogTag() {
        return "RemoveRoleConfirmDialog";
    }
}
