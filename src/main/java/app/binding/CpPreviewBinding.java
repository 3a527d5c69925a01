package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class CpPreviewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.tencent.qgame.animplayer.AnimView anim;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View animView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View flCpPreview;

    public CpPreviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.tencent.qgame.animplayer.AnimView anim) {
        this.rootView = rootView;
        this.anim = anim;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CpPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cp_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static CpPreviewBinding bind(@NonNull View rootView) {
        com.tencent.qgame.animplayer.AnimView anim = ViewBindings.findChildViewById(rootView, R.id.anim);
        CpPreviewBinding binding = new CpPreviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, anim);
        binding.animView = ViewBindings.findChildViewById(rootView, R.id.anim_view);
        binding.flCpPreview = ViewBindings.findChildViewById(rootView, R.id.fl_cp_preview);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
