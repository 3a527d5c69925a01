package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root RecyclerView plus primaryList, both required. getRoot returns rootView, never
 * primaryList.
 */
public final class ListPairAltBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView primaryList;

    public ListPairAltBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView primaryList) {
        this.rootView = rootView;
        this.primaryList = primaryList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
