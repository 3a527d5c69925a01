package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class CustomGiftBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.tencent.qgame.animplayer.AnimView animView;

    @NonNull
    public final com.tencent.qgame.animplayer.AnimView animViewSecond;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View contentView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View pagPlayer;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View cursor;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View box;

    public CustomGiftBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.tencent.qgame.animplayer.AnimView animView, com.tencent.qgame.animplayer.AnimView animViewSecond) {
        this.rootView = rootView;
        this.animView = animView;
        this.animViewSecond = animViewSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_custom_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static CustomGiftBinding bind(@NonNull View rootView) {
        com.tencent.qgame.animplayer.AnimView animView = ViewBindings.findChildViewById(rootView, R.id.anim_view);
        com.tencent.qgame.animplayer.AnimView animViewSecond = ViewBindings.findChildViewById(rootView, R.id.third_anim);
        CustomGiftBinding binding = new CustomGiftBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, animView, animViewSecond);
        binding.contentView = ViewBindings.findChildViewById(rootView, R.id.content_view);
        binding.pagPlayer = ViewBindings.findChildViewById(rootView, R.id.pag_player);
        binding.cursor = ViewBindings.findChildViewById(rootView, R.id.cursor);
        binding.box = ViewBindings.findChildViewById(rootView, R.id.box);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
