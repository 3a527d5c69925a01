package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;

/** Views of the gift board's special-relation card: the whole panel, its card and the avatars and texts on it. */
public final class SpecialRelationBinding implements ViewBinding {
    /** The whole panel (clicking it anywhere outside the card). */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final BLConstraintLayout cardLayout;
    @NonNull public final android.widget.ImageView ivLeftAvatar;
    @NonNull public final android.widget.ImageView ivLeftFrame;
    @NonNull public final android.widget.ImageView ivRightFrame;
    @NonNull public final android.widget.ImageView ivRightAvatar;
    @NonNull public final android.widget.TextView tvTitle;
    @NonNull public final android.widget.TextView tvReceiver;

    public SpecialRelationBinding(@NonNull ConstraintLayout contentLayout, @NonNull BLConstraintLayout cardLayout,
            @NonNull android.widget.ImageView ivLeftAvatar, @NonNull android.widget.ImageView ivLeftFrame,
            @NonNull android.widget.ImageView ivRightFrame, @NonNull android.widget.ImageView ivRightAvatar,
            @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvReceiver) {
        this.contentLayout = contentLayout;
        this.cardLayout = cardLayout;
        this.ivLeftAvatar = ivLeftAvatar;
        this.ivLeftFrame = ivLeftFrame;
        this.ivRightFrame = ivRightFrame;
        this.ivRightAvatar = ivRightAvatar;
        this.tvTitle = tvTitle;
        this.tvReceiver = tvReceiver;
    }

    @Override
    @NonNull
    public View getRoot() {
        return contentLayout;
    }
}
