package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link BaseBindingAdapter} that works out what changed between the shown list and a new one
 * with the given item callback, so only the changed rows are redrawn.
 */
public abstract class BaseListAdapter extends BaseBindingAdapter {
    private final DiffUtil.ItemCallback<Object> diffCallback;

    /** A list whose rows are the same, and show the same, when their items are equal. */
    public BaseListAdapter() {
        this(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public BaseListAdapter(DiffUtil.ItemCallback<?> diffCallback) {
        super();
        this.diffCallback = (DiffUtil.ItemCallback<Object>) diffCallback;
    }

    @Override
    public void submitList(List<?> list) {
        final List<Object> oldItems = items;
        final List<Object> newItems = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (displayEmptyView() || newItems.isEmpty()) {
            super.setItems(newItems);
            return;
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Object a = oldItems.get(oldPosition);
                Object b = newItems.get(newPosition);
                return a != null && b != null ? diffCallback.areItemsTheSame(a, b) : a == b;
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                Object a = oldItems.get(oldPosition);
                Object b = newItems.get(newPosition);
                return a != null && b != null ? diffCallback.areContentsTheSame(a, b) : a == b;
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                Object a = oldItems.get(oldPosition);
                Object b = newItems.get(newPosition);
                return a != null && b != null ? diffCallback.getChangePayload(a, b) : null;
            }
        });
        items = newItems;
        result.dispatchUpdatesTo(this);
    }
}
