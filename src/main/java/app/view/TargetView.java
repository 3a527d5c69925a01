package app.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of a row that holds one list: the row's root and the list ({@link #content}). */
public final class TargetView implements androidx.viewbinding.ViewBinding {
    /** The kind of row that built it. */
    public final int kind;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView content;

    public TargetView(int kind, @NonNull ConstraintLayout rootView, @NonNull RecyclerView content) {
        this.kind = kind;
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
