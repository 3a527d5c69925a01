package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/**
 * The web page share dialog (layout dialog_web_share, app.share.WebShareDialog): the share text,
 * the four share targets, the recent chats and the send button.
 */
public final class WebShareBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText input;

    @NonNull
    public final android.widget.ImageView icon3;

    @NonNull
    public final android.widget.ImageView icon1;

    @NonNull
    public final android.widget.ImageView icon4;

    @NonNull
    public final android.widget.ImageView icon2;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @NonNull
    public final android.widget.TextView confirmButton;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View recentSection;

    public WebShareBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, com.noober.background.view.BLEditText input, android.widget.ImageView icon3, android.widget.ImageView icon1, android.widget.ImageView icon4, android.widget.ImageView icon2, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView confirmButton, android.widget.TextView titleText, android.view.View recentSection) {
        this.rootView = rootView;
        this.input = input;
        this.icon3 = icon3;
        this.icon1 = icon1;
        this.icon4 = icon4;
        this.icon2 = icon2;
        this.recycler = recycler;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.recentSection = recentSection;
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

    @NonNull
    public static WebShareBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText input = ViewBindings.findChildViewById(rootView, R.id.et_share_text);
        if (input == null) throw missing(rootView, R.id.et_share_text);
        android.widget.ImageView icon3 = ViewBindings.findChildViewById(rootView, R.id.iv_share_option_1);
        if (icon3 == null) throw missing(rootView, R.id.iv_share_option_1);
        android.widget.ImageView icon1 = ViewBindings.findChildViewById(rootView, R.id.iv_share_option_2);
        if (icon1 == null) throw missing(rootView, R.id.iv_share_option_2);
        android.widget.ImageView icon4 = ViewBindings.findChildViewById(rootView, R.id.iv_share_option_3);
        if (icon4 == null) throw missing(rootView, R.id.iv_share_option_3);
        android.widget.ImageView icon2 = ViewBindings.findChildViewById(rootView, R.id.iv_share_option_4);
        if (icon2 == null) throw missing(rootView, R.id.iv_share_option_4);
        androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.rv_recent_users);
        if (recycler == null) throw missing(rootView, R.id.rv_recent_users);
        android.widget.TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.tv_send);
        if (confirmButton == null) throw missing(rootView, R.id.tv_send);
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (titleText == null) throw missing(rootView, R.id.tv_title);
        android.view.View recentSection = ViewBindings.findChildViewById(rootView, R.id.view_line);
        if (recentSection == null) throw missing(rootView, R.id.view_line);
        return new WebShareBinding((com.noober.background.view.BLConstraintLayout) rootView, input, icon3, icon1, icon4, icon2, recycler, confirmButton, titleText, recentSection);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
