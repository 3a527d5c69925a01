/*
 * Binds two RecyclerViews, the root one and leftList, with getRoot returning the root list.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPairBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Both lists are non-null and final, and getRoot exposes only this one.
     */
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView leftList;

    public ListPairBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView leftList) {
        this.rootView = rootView;
        this.leftList = leftList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
