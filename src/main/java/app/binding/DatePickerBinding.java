package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class DatePickerBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText rechargeTextView;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView ivBirthdayArrow;

    @NonNull
    public final android.widget.ImageView ivBoy;

    @NonNull
    public final android.widget.ImageView ivBoySelect;

    @NonNull
    public final android.widget.ImageView ivCountryArrow;

    @NonNull
    public final android.widget.ImageView ivGirl;

    @NonNull
    public final android.widget.ImageView ivGirlSelect;

    @NonNull
    public final com.noober.background.view.BLTextView tvBirthdayPicker;

    @NonNull
    public final android.widget.TextView tvBoy;

    @NonNull
    public final com.noober.background.view.BLTextView tvCountry;

    @NonNull
    public final android.widget.TextView tvGirl;

    @NonNull
    public final android.widget.TextView dateText;

    /** The same view as dateText (start_button): the button that sends the profile. */
    public final android.widget.TextView startButton;

    @NonNull
    public final android.widget.ImageView viewBgBoy;

    @NonNull
    public final android.widget.ImageView viewBgGirl;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvCountryCode;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.tencent.qgame.animplayer.AnimView giftAnimView;

    public DatePickerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLEditText rechargeTextView, android.widget.ImageView backButton, android.widget.ImageView ivBirthdayArrow, android.widget.ImageView ivBoy, android.widget.ImageView ivBoySelect, android.widget.ImageView ivCountryArrow, android.widget.ImageView ivGirl, android.widget.ImageView ivGirlSelect, com.noober.background.view.BLTextView tvBirthdayPicker, android.widget.TextView tvBoy, com.noober.background.view.BLTextView tvCountry, android.widget.TextView tvGirl, android.widget.TextView dateText, android.widget.ImageView viewBgBoy, android.widget.ImageView viewBgGirl) {
        this.rootView = rootView;
        this.rechargeTextView = rechargeTextView;
        this.backButton = backButton;
        this.ivBirthdayArrow = ivBirthdayArrow;
        this.ivBoy = ivBoy;
        this.ivBoySelect = ivBoySelect;
        this.ivCountryArrow = ivCountryArrow;
        this.ivGirl = ivGirl;
        this.ivGirlSelect = ivGirlSelect;
        this.tvBirthdayPicker = tvBirthdayPicker;
        this.tvBoy = tvBoy;
        this.tvCountry = tvCountry;
        // The add-information page shows the country code in its country label (LambdaDispatcher 21 writes it there too).
        this.tvCountryCode = tvCountry;
        this.tvGirl = tvGirl;
        this.dateText = dateText;
        this.startButton = dateText;
        this.viewBgBoy = viewBgBoy;
        this.viewBgGirl = viewBgGirl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText rechargeTextView = ViewBindings.findChildViewById(rootView, R.id.et_input);
        android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_btn);
        android.widget.ImageView ivBirthdayArrow = ViewBindings.findChildViewById(rootView, R.id.iv_birthday_arrow);
        android.widget.ImageView ivBoy = ViewBindings.findChildViewById(rootView, R.id.iv_boy);
        android.widget.ImageView ivBoySelect = ViewBindings.findChildViewById(rootView, R.id.iv_boy_select);
        android.widget.ImageView ivCountryArrow = ViewBindings.findChildViewById(rootView, R.id.iv_country_arrow);
        android.widget.ImageView ivGirl = ViewBindings.findChildViewById(rootView, R.id.iv_girl);
        android.widget.ImageView ivGirlSelect = ViewBindings.findChildViewById(rootView, R.id.iv_girl_select);
        com.noober.background.view.BLTextView tvBirthdayPicker = ViewBindings.findChildViewById(rootView, R.id.tv_birthday);
        android.widget.TextView tvBoy = ViewBindings.findChildViewById(rootView, R.id.tv_boy);
        com.noober.background.view.BLTextView tvCountry = ViewBindings.findChildViewById(rootView, R.id.tv_country);
        android.widget.TextView tvGirl = ViewBindings.findChildViewById(rootView, R.id.tv_girl);
        android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, R.id.start_button);
        android.widget.ImageView viewBgBoy = ViewBindings.findChildViewById(rootView, R.id.view_bg_boy);
        android.widget.ImageView viewBgGirl = ViewBindings.findChildViewById(rootView, R.id.view_bg_girl);
        DatePickerBinding binding = new DatePickerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rechargeTextView, backButton, ivBirthdayArrow, ivBoy, ivBoySelect, ivCountryArrow, ivGirl, ivGirlSelect, tvBirthdayPicker, tvBoy, tvCountry, tvGirl, dateText, viewBgBoy, viewBgGirl);
        android.widget.TextView tvCountryCode = ViewBindings.findChildViewById(rootView, R.id.tv_country_code);
        if (tvCountryCode != null) {
            binding.tvCountryCode = tvCountryCode;
        }
        binding.giftAnimView = ViewBindings.findChildViewById(rootView, R.id.gift_anim_view);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
