package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nw.nawa.voice.R;

/**
 * Views of the phone and password login screen (PhoneLoginFragment).
 */
public final class FragmentPhoneLoginBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView registerLinkText;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView countryCodeText;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final ImageView eyeIcon;

    @NonNull
    public final EditText passwordInput;

    public FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon, @NonNull TextView registerLinkText, @NonNull TextView registerText, @NonNull TextView loginButton, @NonNull TextView countryCodeText, @NonNull EditText phoneInput, @NonNull ImageView eyeIcon, @NonNull EditText passwordInput) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.registerLinkText = registerLinkText;
        this.registerText = registerText;
        this.loginButton = loginButton;
        this.countryCodeText = countryCodeText;
        this.phoneInput = phoneInput;
        this.eyeIcon = eyeIcon;
        this.passwordInput = passwordInput;
    }

    /** Inflates R.layout.fragment_phone_login and binds its views; a missing view throws with its resource name. */
    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_phone_login, null, false);
        ImageView backIcon = root.findViewById(R.id.phone_login_back_icon);
        if (backIcon == null) throw missing(root, R.id.phone_login_back_icon);
        TextView registerLinkText = root.findViewById(R.id.phone_login_register_link_text);
        if (registerLinkText == null) throw missing(root, R.id.phone_login_register_link_text);
        TextView registerText = root.findViewById(R.id.phone_login_register_text);
        if (registerText == null) throw missing(root, R.id.phone_login_register_text);
        TextView loginButton = root.findViewById(R.id.phone_login_login_button);
        if (loginButton == null) throw missing(root, R.id.phone_login_login_button);
        TextView countryCodeText = root.findViewById(R.id.phone_login_country_code_text);
        if (countryCodeText == null) throw missing(root, R.id.phone_login_country_code_text);
        EditText phoneInput = root.findViewById(R.id.phone_login_phone_input);
        if (phoneInput == null) throw missing(root, R.id.phone_login_phone_input);
        ImageView eyeIcon = root.findViewById(R.id.phone_login_eye_icon);
        if (eyeIcon == null) throw missing(root, R.id.phone_login_eye_icon);
        EditText passwordInput = root.findViewById(R.id.phone_login_password_input);
        if (passwordInput == null) throw missing(root, R.id.phone_login_password_input);
        return new FragmentPhoneLoginBinding((ConstraintLayout) root, backIcon, registerLinkText, registerText, loginButton, countryCodeText, phoneInput, eyeIcon, passwordInput);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
