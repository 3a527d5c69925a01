package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the lucky bag result dialog. */
public final class ValnoToResultDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.FrameLayout flEmpty;
    public final androidx.constraintlayout.widget.Group groupReward;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivReward;
    public final androidx.recyclerview.widget.RecyclerView rvReceiver;
    public final android.widget.TextView tvClose;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvNick;
    public final android.widget.TextView tvReward;

    public ValnoToResultDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout flEmpty, androidx.constraintlayout.widget.Group groupReward, android.widget.ImageView ivAvatar, android.widget.ImageView ivReward, androidx.recyclerview.widget.RecyclerView rvReceiver, android.widget.TextView tvClose, android.widget.TextView tvDescription, android.widget.TextView tvNick, android.widget.TextView tvReward) {
        this.rootView = rootView;
        this.flEmpty = flEmpty;
        this.groupReward = groupReward;
        this.ivAvatar = ivAvatar;
        this.ivReward = ivReward;
        this.rvReceiver = rvReceiver;
        this.tvClose = tvClose;
        this.tvDescription = tvDescription;
        this.tvNick = tvNick;
        this.tvReward = tvReward;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
