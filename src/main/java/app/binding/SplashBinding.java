package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class SplashBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final com.noober.background.view.BLTextView tvIndex;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View splashLayout;

    /** The splash's skip button and its countdown text; null when the layout lacks them. */
    public android.view.View skipLayout;
    public android.widget.TextView tvRetry;

    public SplashBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivAvatar, com.noober.background.view.BLTextView tvIndex, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        com.noober.background.view.BLTextView tvIndex = ViewBindings.findChildViewById(rootView, R.id.tv_index);
        SplashBinding binding = new SplashBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivAvatar, tvIndex, 0);
        binding.splashLayout = ViewBindings.findChildViewById(rootView, R.id.splash_layout);
        binding.skipLayout = ViewBindings.findChildViewById(rootView, R.id.skip_layout);
        binding.tvRetry = ViewBindings.findChildViewById(rootView, R.id.tv_retry);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
