package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of the lucky wheel start dialog: the fee list, the join switch and the start button. */
public final class LuckyWheelTurntableBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView helpButton;
    public final android.widget.ImageView musicButton;
    public final android.widget.ImageView ruleButton;
    public final androidx.recyclerview.widget.RecyclerView prizeList;
    public final android.widget.TextView spinButton;

    public LuckyWheelTurntableBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView closeButton, android.widget.ImageView helpButton, android.widget.ImageView musicButton, android.widget.ImageView ruleButton, androidx.recyclerview.widget.RecyclerView prizeList, android.widget.TextView spinButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.helpButton = helpButton;
        this.musicButton = musicButton;
        this.ruleButton = ruleButton;
        this.prizeList = prizeList;
        this.spinButton = spinButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyWheelTurntableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyWheelTurntableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static LuckyWheelTurntableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lucky_wheel_turntable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyWheelTurntableBinding bind(@NonNull View rootView) {
        android.widget.ImageView closeButton = rootView.findViewById(R.id.iv_close);
        if (closeButton == null) {
            throw missing(rootView, R.id.iv_close);
        }
        android.widget.ImageView helpButton = rootView.findViewById(R.id.iv_help);
        if (helpButton == null) {
            throw missing(rootView, R.id.iv_help);
        }
        android.widget.ImageView musicButton = rootView.findViewById(R.id.iv_music);
        if (musicButton == null) {
            throw missing(rootView, R.id.iv_music);
        }
        android.widget.ImageView ruleButton = rootView.findViewById(R.id.iv_join);
        if (ruleButton == null) {
            throw missing(rootView, R.id.iv_join);
        }
        androidx.recyclerview.widget.RecyclerView prizeList = rootView.findViewById(R.id.rv_fee);
        if (prizeList == null) {
            throw missing(rootView, R.id.rv_fee);
        }
        android.widget.TextView spinButton = rootView.findViewById(R.id.tv_spin);
        if (spinButton == null) {
            throw missing(rootView, R.id.tv_spin);
        }
        return new LuckyWheelTurntableBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeButton, helpButton, musicButton, ruleButton, prizeList, spinButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
