package app.adapter;

import app.adapterkit.ItemTypeResolver;

/**
 * A multi-type list whose row types come from {@link #itemViewTypeListener}; the rows of each type
 * are drawn by the delegate registered with addItemType.
 */
public class MultiItemAdapter extends BaseItemAdapter {
    public ItemTypeResolver itemViewTypeListener;

    @Override
    public int getItemViewType(int position, java.util.List<Object> items) {
        return itemViewTypeListener != null ? itemViewTypeListener.getItemTypeId(position, items) : super.getItemViewType(position, items);
    }
}
