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
 * Views of the phone register and SMS login screen (RegisterPhoneFragment).
 */
public final class FragmentRegisterPhoneBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView countryCodeText;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final EditText smsCodeInput;

    public FragmentRegisterPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon, @NonNull TextView titleText, @NonNull TextView actionButton, @NonNull TextView countryCodeText, @NonNull EditText phoneInput, @NonNull TextView sendCodeText, @NonNull EditText smsCodeInput) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.countryCodeText = countryCodeText;
        this.phoneInput = phoneInput;
        this.sendCodeText = sendCodeText;
        this.smsCodeInput = smsCodeInput;
    }

    /** Inflates R.layout.fragment_register_phone and binds its views; a missing view throws with its resource name. */
    @NonNull
    public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_register_phone, null, false);
        ImageView backIcon = root.findViewById(R.id.register_phone_back_icon);
        if (backIcon == null) throw missing(root, R.id.register_phone_back_icon);
        TextView titleText = root.findViewById(R.id.register_phone_title_text);
        if (titleText == null) throw missing(root, R.id.register_phone_title_text);
        TextView actionButton = root.findViewById(R.id.register_phone_action_button);
        if (actionButton == null) throw missing(root, R.id.register_phone_action_button);
        TextView countryCodeText = root.findViewById(R.id.register_phone_country_code_text);
        if (countryCodeText == null) throw missing(root, R.id.register_phone_country_code_text);
        EditText phoneInput = root.findViewById(R.id.register_phone_phone_input);
        if (phoneInput == null) throw missing(root, R.id.register_phone_phone_input);
        TextView sendCodeText = root.findViewById(R.id.register_phone_send_code_text);
        if (sendCodeText == null) throw missing(root, R.id.register_phone_send_code_text);
        EditText smsCodeInput = root.findViewById(R.id.register_phone_sms_code_input);
        if (smsCodeInput == null) throw missing(root, R.id.register_phone_sms_code_input);
        return new FragmentRegisterPhoneBinding((ConstraintLayout) root, backIcon, titleText, actionButton, countryCodeText, phoneInput, sendCodeText, smsCodeInput);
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
