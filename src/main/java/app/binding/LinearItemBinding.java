package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class LinearItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final android.widget.LinearLayout rootView;

    public final android.widget.ImageView imageView;

    public final android.widget.TextView valueView;

    public LinearItemBinding(@NonNull android.widget.LinearLayout rootView, android.widget.ImageView imageView, android.widget.TextView valueView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = imageView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        android.widget.TextView valueView = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        return new LinearItemBinding((android.widget.LinearLayout) rootView, imageView, valueView, 0);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
