package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class VipAvatarItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.ImageView ivIcon;

    public final android.widget.ImageView ivLeftAvatar;

    public final android.widget.ImageView ivRightAvatar;

    public VipAvatarItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivIcon, android.widget.ImageView ivLeftAvatar, android.widget.ImageView ivRightAvatar, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivLeftAvatar = ivLeftAvatar;
        this.ivRightAvatar = ivRightAvatar;
    }

    // The VIP avatar row's names for the same three views (app.holder2.VipAvatarAdapter).
    public android.widget.ImageView getAvatarVipPic() {
        return ivIcon;
    }

    public android.widget.ImageView getImgEffect() {
        return ivLeftAvatar;
    }

    public android.widget.ImageView getImgRank() {
        return ivRightAvatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipAvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vip_avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static VipAvatarItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        android.widget.ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_left_avatar);
        android.widget.ImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_right_avatar);
        return new VipAvatarItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivIcon, ivLeftAvatar, ivRightAvatar, 0);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
