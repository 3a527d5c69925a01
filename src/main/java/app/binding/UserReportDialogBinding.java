package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class UserReportDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.ImageView ivCharmLevel;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivTopAction;

    @NonNull
    public final android.widget.ImageView ivCountryFlag;

    @NonNull
    public final android.widget.ImageView ivGender;

    @NonNull
    public final android.widget.TextView tvBlockAction;

    @NonNull
    public final android.widget.TextView tvNick;

    @NonNull
    public final android.widget.TextView tvUserId;

    @NonNull
    public final android.widget.TextView tvReportAction;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View vapPreview;

    public UserReportDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivAvatar, android.widget.ImageView ivCharmLevel, android.widget.ImageView ivClose, android.widget.ImageView ivTopAction, android.widget.ImageView ivCountryFlag, android.widget.ImageView ivGender, android.widget.TextView tvBlockAction, android.widget.TextView tvNick, android.widget.TextView tvUserId, android.widget.TextView tvReportAction) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCharmLevel = ivCharmLevel;
        this.ivClose = ivClose;
        this.ivTopAction = ivTopAction;
        this.ivCountryFlag = ivCountryFlag;
        this.ivGender = ivGender;
        this.tvBlockAction = tvBlockAction;
        this.tvNick = tvNick;
        this.tvUserId = tvUserId;
        this.tvReportAction = tvReportAction;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._fragment_user_report_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static UserReportDialogBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        android.widget.ImageView ivCharmLevel = ViewBindings.findChildViewById(rootView, R.id.iv_charm_level);
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        android.widget.ImageView ivTopAction = ViewBindings.findChildViewById(rootView, R.id.iv_corner_action);
        android.widget.ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, R.id.iv_country);
        android.widget.ImageView ivGender = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        android.widget.TextView tvBlockAction = ViewBindings.findChildViewById(rootView, R.id.tv_block_action);
        android.widget.TextView tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        android.widget.TextView tvUserId = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        android.widget.TextView tvReportAction = ViewBindings.findChildViewById(rootView, R.id.tv_report_action);
        UserReportDialogBinding binding = new UserReportDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivAvatar, ivCharmLevel, ivClose, ivTopAction, ivCountryFlag, ivGender, tvBlockAction, tvNick, tvUserId, tvReportAction);
        binding.vapPreview = ViewBindings.findChildViewById(rootView, R.id.vap_preview);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
