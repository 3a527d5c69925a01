package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class TextLinearItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final com.noober.background.view.BLLinearLayout rootView;

    public final android.widget.TextView firstText;

    public final android.widget.TextView secondText;

    public final android.widget.TextView tvTitle;

    public final android.widget.TextView tvType;

    public TextLinearItemBinding(@NonNull com.noober.background.view.BLLinearLayout rootView, android.widget.TextView firstText, android.widget.TextView secondText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.tvTitle = null;
        this.tvType = null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextLinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static TextLinearItemBinding bind(@NonNull View rootView) {
        android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, R.id.tv_apply);
        android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        return new TextLinearItemBinding((com.noober.background.view.BLLinearLayout) rootView, firstText, secondText, 1);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
