package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout item_ludo_record. */
public final class LudoRecordBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView backgroundImage;

    @NonNull
    public final android.widget.ImageView avatar1;

    @NonNull
    public final android.widget.ImageView avatar2;

    @NonNull
    public final android.widget.ImageView avatar3;

    @NonNull
    public final android.widget.ImageView avatar4;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView goldText;

    public LudoRecordBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backgroundImage, @NonNull android.widget.ImageView avatar1, @NonNull android.widget.ImageView avatar2, @NonNull android.widget.ImageView avatar3, @NonNull android.widget.ImageView avatar4, @NonNull android.widget.TextView timeText, @NonNull android.widget.TextView goldText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.timeText = timeText;
        this.goldText = goldText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LudoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ludo_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LudoRecordBinding bind(@NonNull View rootView) {
        android.widget.ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.iv_ludo_record_bg);
        if (backgroundImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_ludo_record_bg)));
        }
        android.widget.ImageView avatar1 = ViewBindings.findChildViewById(rootView, R.id.iv_ludo_record_avatar1);
        if (avatar1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_ludo_record_avatar1)));
        }
        android.widget.ImageView avatar2 = ViewBindings.findChildViewById(rootView, R.id.iv_ludo_record_avatar2);
        if (avatar2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_ludo_record_avatar2)));
        }
        android.widget.ImageView avatar3 = ViewBindings.findChildViewById(rootView, R.id.iv_ludo_record_avatar3);
        if (avatar3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_ludo_record_avatar3)));
        }
        android.widget.ImageView avatar4 = ViewBindings.findChildViewById(rootView, R.id.iv_ludo_record_avatar4);
        if (avatar4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_ludo_record_avatar4)));
        }
        android.widget.TextView timeText = ViewBindings.findChildViewById(rootView, R.id.tv_ludo_record_time);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_ludo_record_time)));
        }
        android.widget.TextView goldText = ViewBindings.findChildViewById(rootView, R.id.tv_ludo_record_gold);
        if (goldText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_ludo_record_gold)));
        }
        return new LudoRecordBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backgroundImage, avatar1, avatar2, avatar3, avatar4, timeText, goldText);
    }
}
