package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ChangeSignBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText signInput;

    @NonNull
    public final android.widget.ImageView clearButton;

    @NonNull
    public final android.widget.ImageView closeButton;

    /** tip_text: the typed length against the limit. */
    @NonNull
    public final android.widget.TextView tvCount;

    /** tv_save. */
    @NonNull
    public final android.widget.TextView confirmButton;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View ivShowPassword;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.EditText etPassword;

    public ChangeSignBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, com.noober.background.view.BLEditText signInput, android.widget.ImageView clearButton, android.widget.ImageView closeButton, android.widget.TextView tvCount, android.widget.TextView confirmButton) {
        this.rootView = rootView;
        this.signInput = signInput;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.tvCount = tvCount;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static ChangeSignBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText signInput = ViewBindings.findChildViewById(rootView, R.id.sign_input);
        android.widget.ImageView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
        android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.ib_close);
        android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tip_text);
        android.widget.TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        ChangeSignBinding binding = new ChangeSignBinding((com.noober.background.view.BLConstraintLayout) rootView, signInput, clearButton, closeButton, tvCount, confirmButton);
        binding.ivShowPassword = ViewBindings.findChildViewById(rootView, R.id.iv_show_password);
        binding.etPassword = ViewBindings.findChildViewById(rootView, R.id.et_password);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
