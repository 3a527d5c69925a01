package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class SVipMainBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView btnClose;

    @NonNull
    public final android.widget.ImageView buttonLeft;

    @NonNull
    public final android.widget.ImageView buttonRight;

    @NonNull
    public final android.widget.ImageView buttonModel;

    @NonNull
    public final android.widget.ImageView actionButton;

    @NonNull
    public final android.widget.ImageView infoButton;

    @NonNull
    public final android.widget.ImageView svipBackView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View vipPlayer;

    public SVipMainBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView btnClose, android.widget.ImageView buttonLeft, android.widget.ImageView buttonRight, android.widget.ImageView buttonModel, android.widget.ImageView actionButton, android.widget.ImageView infoButton, android.widget.ImageView svipBackView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.buttonModel = buttonModel;
        this.actionButton = actionButton;
        this.infoButton = infoButton;
        this.svipBackView = svipBackView;
        // The back view that the SVIP page hides while its slide shows, and shows again on dismiss (ActionTask kind 5).
        this.vipPlayer = svipBackView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SVipMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_s_vip_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static SVipMainBinding bind(@NonNull View rootView) {
        android.widget.ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
        android.widget.ImageView buttonLeft = ViewBindings.findChildViewById(rootView, R.id.button_left);
        android.widget.ImageView buttonRight = ViewBindings.findChildViewById(rootView, R.id.button_right);
        android.widget.ImageView buttonModel = ViewBindings.findChildViewById(rootView, R.id.button_model);
        android.widget.ImageView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        android.widget.ImageView infoButton = ViewBindings.findChildViewById(rootView, R.id.info_button);
        android.widget.ImageView svipBackView = ViewBindings.findChildViewById(rootView, R.id.svip_back_view);
        SVipMainBinding binding = new SVipMainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnClose, buttonLeft, buttonRight, buttonModel, actionButton, infoButton, svipBackView);
        binding.vipPlayer = ViewBindings.findChildViewById(rootView, R.id.vip_player);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
