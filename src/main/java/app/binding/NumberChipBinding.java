package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of layout number_chip, looked up by hand. */
public final class NumberChipBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;
    public final android.widget.TextView text;

    public NumberChipBinding(@NonNull android.widget.FrameLayout rootView, android.widget.TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumberChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static NumberChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.number_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NumberChipBinding bind(@NonNull View rootView) {
        android.widget.TextView text = rootView.findViewById(R.id.tv_count);
        if (text == null) {
            throw missing(rootView, R.id.tv_count);
        }
        return new NumberChipBinding((android.widget.FrameLayout) rootView, text);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
