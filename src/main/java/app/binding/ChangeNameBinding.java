package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ChangeNameBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText nameInput;

    @NonNull
    public final android.widget.ImageView clearButton;

    @NonNull
    public final android.widget.ImageView closeButton;

    /** tip_text: the typed length against the limit. */
    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.TextView titleText;

    /** tv_save. */
    @NonNull
    public final android.widget.TextView confirmButton;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View ivShowPassword;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View etPassword;

    public ChangeNameBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, com.noober.background.view.BLEditText nameInput, android.widget.ImageView clearButton, android.widget.ImageView closeButton, android.widget.TextView tvCount, android.widget.TextView titleText, android.widget.TextView confirmButton) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.tvCount = tvCount;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static ChangeNameBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText nameInput = ViewBindings.findChildViewById(rootView, R.id.name_input);
        android.widget.ImageView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
        android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.ib_close);
        android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tip_text);
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        android.widget.TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        ChangeNameBinding binding = new ChangeNameBinding((com.noober.background.view.BLConstraintLayout) rootView, nameInput, clearButton, closeButton, tvCount, titleText, confirmButton);
        binding.ivShowPassword = ViewBindings.findChildViewById(rootView, R.id.iv_show_password);
        binding.etPassword = ViewBindings.findChildViewById(rootView, R.id.et_password);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
