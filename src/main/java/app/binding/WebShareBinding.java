package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class WebShareBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView input;

    @NonNull
    public final android.view.View confirmButton;

    @NonNull
    public final android.view.View recentSection;

    @NonNull
    public final android.view.View recycler;

    @NonNull
    public final android.widget.TextView titleText;

    public WebShareBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView input, android.view.View confirmButton, android.view.View recentSection, android.view.View recycler, android.widget.TextView titleText) {
        this.rootView = rootView;
        this.input = input;
        this.confirmButton = confirmButton;
        this.recentSection = recentSection;
        this.recycler = recycler;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_web_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static WebShareBinding bind(@NonNull View rootView) {
        android.widget.TextView input = ViewBindings.findChildViewById(rootView, R.id.input);
        if (input == null) {
            throw missing(rootView, R.id.input);
        }
        android.view.View confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
        if (confirmButton == null) {
            throw missing(rootView, R.id.confirm_button);
        }
        android.view.View recentSection = ViewBindings.findChildViewById(rootView, R.id.recent_section);
        if (recentSection == null) {
            throw missing(rootView, R.id.recent_section);
        }
        android.view.View recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler == null) {
            throw missing(rootView, R.id.recycler);
        }
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw missing(rootView, R.id.title_text);
        }
        return new WebShareBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, input, confirmButton, recentSection, recycler, titleText);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
