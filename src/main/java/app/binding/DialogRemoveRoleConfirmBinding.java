package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Confirm removing a member's role: the member's avatar, nick and id, the message, cancel and confirm.
 */
public final class DialogRemoveRoleConfirmBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvId;

    @NonNull
    public final android.widget.TextView tvNick;

    @NonNull
    public final com.noober.background.view.BLTextView tvCancel;

    @NonNull
    public final com.noober.background.view.BLTextView tvConfirm;

    public DialogRemoveRoleConfirmBinding(@NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.TextView tvContent, @NonNull android.widget.TextView tvId, @NonNull android.widget.TextView tvNick, @NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull com.noober.background.view.BLTextView tvCancel, @NonNull com.noober.background.view.BLTextView tvConfirm) {
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvId = tvId;
        this.tvNick = tvNick;
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
