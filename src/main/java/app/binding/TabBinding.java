package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of a lucky-bag tab: the gift grid, the count and countdown pickers and the send button. */
public final class TabBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final android.widget.TextView numberText;
    public final android.widget.TextView countDownText;
    public final android.widget.TextView submitButton;
    /** The same view as numberText. */
    public final android.widget.TextView countPickerItem;
    /** The same view as countDownText. */
    public final android.widget.TextView timerPickerItem;

    public TabBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView numberText, android.widget.TextView countDownText, android.widget.TextView submitButton) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.numberText = numberText;
        this.countDownText = countDownText;
        this.submitButton = submitButton;
        this.countPickerItem = numberText;
        this.timerPickerItem = countDownText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lucky_bag_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabBinding bind(@NonNull View rootView) {
        androidx.recyclerview.widget.RecyclerView recycler = rootView.findViewById(R.id.recycler);
        if (recycler == null) {
            throw missing(rootView, R.id.recycler);
        }
        android.widget.TextView numberText = rootView.findViewById(R.id.tv_number);
        if (numberText == null) {
            throw missing(rootView, R.id.tv_number);
        }
        android.widget.TextView countDownText = rootView.findViewById(R.id.tv_count_down);
        if (countDownText == null) {
            throw missing(rootView, R.id.tv_count_down);
        }
        android.widget.TextView submitButton = rootView.findViewById(R.id.tv_submit);
        if (submitButton == null) {
            throw missing(rootView, R.id.tv_submit);
        }
        return new TabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recycler, numberText, countDownText, submitButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
