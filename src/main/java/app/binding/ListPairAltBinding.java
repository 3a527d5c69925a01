/*
 * Binds two RecyclerViews where the outer one is itself the root view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root RecyclerView plus secondaryList, both required. getRoot returns rootView, never
 * secondaryList.
 */
public final class ListPairAltBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as RecyclerView, so the root is a list itself and not a layout wrapping one.
     */
    @NonNull
    public final RecyclerView rootView;

    /**
     * Final, and this class shares no adapter or state between it and rootView.
     */
    @NonNull
    public final RecyclerView secondaryList;

    public ListPairAltBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView secondaryList) {
        this.rootView = rootView;
        this.secondaryList = secondaryList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
