package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A layout whose root is a RecyclerView: the rank tab lists. [kind] is the number its creator passes. */
public final class TabListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;
    @NonNull
    public final RecyclerView recyclerView;
    public final int kind;

    public TabListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView, int kind) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
