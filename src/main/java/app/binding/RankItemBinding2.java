package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class RankItemBinding2 implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.ImageView container;

    @NonNull
    public final android.widget.TextView idText;

    @NonNull
    public final android.widget.TextView ivLeft;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View ivRight;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvTitle;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView nameText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView roleIcon;

    public RankItemBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView avatar, android.widget.ImageView container, android.widget.TextView idText, android.widget.TextView ivLeft, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.avatar = avatar;
        this.container = container;
        this.idText = idText;
        this.ivLeft = ivLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RankItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rank_item_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static RankItemBinding2 bind(@NonNull View rootView) {
        android.widget.ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
        android.widget.ImageView container = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
        android.widget.TextView idText = ViewBindings.findChildViewById(rootView, R.id.id_text);
        android.widget.TextView ivLeft = ViewBindings.findChildViewById(rootView, R.id.tv_tip_label);
        RankItemBinding2 binding = new RankItemBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatar, container, idText, ivLeft, 2);
        binding.ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
        binding.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        binding.nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
        binding.roleIcon = ViewBindings.findChildViewById(rootView, R.id.role_icon);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
