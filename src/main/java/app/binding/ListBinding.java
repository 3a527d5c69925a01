/*
 * Holds a ConstraintLayout root and one required RecyclerView; getRoot returns the root, not the
 * list.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set once in the constructor; this class attaches no adapter or layout manager, so callers
     * must.
     */
    @NonNull
    public final RecyclerView listView;

    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
