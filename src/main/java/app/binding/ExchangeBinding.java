package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ExchangeBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText etAmount;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvDiamond;

    @NonNull
    public final com.noober.background.view.BLTextView tvExchangeAmount;

    @NonNull
    public final com.noober.background.view.BLTextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvTitle;

    public ExchangeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLEditText etAmount, android.widget.ImageView ivBack, android.widget.TextView tvDiamond, com.noober.background.view.BLTextView tvExchangeAmount, com.noober.background.view.BLTextView tvConfirm, android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.etAmount = etAmount;
        this.ivBack = ivBack;
        this.tvDiamond = tvDiamond;
        this.tvExchangeAmount = tvExchangeAmount;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static ExchangeBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText etAmount = ViewBindings.findChildViewById(rootView, R.id.et_amount);
        if (etAmount == null) {
            throw missing(rootView, R.id.et_amount);
        }
        android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw missing(rootView, R.id.iv_back);
        }
        android.widget.TextView tvDiamond = ViewBindings.findChildViewById(rootView, R.id.tv_diamond);
        if (tvDiamond == null) {
            throw missing(rootView, R.id.tv_diamond);
        }
        com.noober.background.view.BLTextView tvExchangeAmount = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
        if (tvExchangeAmount == null) {
            throw missing(rootView, R.id.tv_amount);
        }
        com.noober.background.view.BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_exchange);
        if (tvConfirm == null) {
            throw missing(rootView, R.id.tv_exchange);
        }
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tv_title);
        }
        return new ExchangeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, etAmount, ivBack, tvDiamond, tvExchangeAmount, tvConfirm, tvTitle);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
