package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapterkit.ItemTypeResolver;

/**
 * A list of several row types: each view type has its {@link AdapterDelegate}, registered with
 * addItemType, and the resolver set by the subclass (in typeSpecFactory, helper or
 * itemTypeResolver) tells the type of each row; without one every row has type 0.
 */
public abstract class BaseItemAdapter extends BaseBindingAdapter {
    private final SparseArray<AdapterDelegate> delegates = new SparseArray<>();
    public ItemTypeResolver typeSpecFactory;
    public ItemTypeResolver helper;
    public ItemTypeResolver itemTypeResolver;

    public BaseItemAdapter() {
        super();
    }

    public BaseItemAdapter(List<?> items) {
        super(items);
    }

    /** Registers the delegate that makes and fills rows of the given view type. */
    public BaseItemAdapter addItemType(int viewType, AdapterDelegate delegate) {
        delegates.put(viewType, delegate);
        return this;
    }

    /** The same as addItemType; the type argument names the items the delegate takes. */
    public <T> BaseItemAdapter register(int viewType, AdapterDelegate delegate) {
        return addItemType(viewType, delegate);
    }

    public BaseItemAdapter onItemViewType(ItemTypeResolver resolver) {
        this.itemTypeResolver = resolver;
        return this;
    }

    public AdapterDelegate getDelegate(int viewType) {
        AdapterDelegate delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalArgumentException("No delegate for view type " + viewType);
        }
        return delegate;
    }

    private ItemTypeResolver resolver() {
        if (itemTypeResolver != null) {
            return itemTypeResolver;
        }
        return typeSpecFactory != null ? typeSpecFactory : helper;
    }

    @Override
    public int getItemViewType(int position, List<Object> items) {
        ItemTypeResolver resolver = resolver();
        return resolver == null ? 0 : resolver.getItemTypeId(position, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return getDelegate(viewType).createViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        getDelegate(holder.getItemViewType()).bindViewHolder(holder, position, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        getDelegate(holder.getItemViewType()).bindPayloads(holder, position, item, payloads);
    }

    @Override
    public boolean isFullSpanItem(int viewType) {
        AdapterDelegate delegate = delegates.get(viewType);
        return super.isFullSpanItem(viewType) || (delegate != null && delegate.isFullSpanItem(viewType));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        AdapterDelegate delegate = delegates.get(holder.getItemViewType());
        if (delegate != null) {
            delegate.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        AdapterDelegate delegate = delegates.get(holder.getItemViewType());
        if (delegate != null) {
            delegate.onViewDetachedFromWindow(holder);
        }
    }
}
