package recycler;

import android.view.View;

import app.adapter.BaseBindingAdapter;

/**
 * A row child-click listener written as onItemClick; the adapter's child clicks reach it through
 * onItemChildClick.
 */
public interface ItemChildClickListener extends BaseBindingAdapter.OnItemChildClickListener {
    void onItemClick(BaseBindingAdapter adapter, View view, int position);

    @Override
    default void onItemChildClick(BaseBindingAdapter adapter, View view, int position) {
        onItemClick(adapter, view, position);
    }
}
