package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The list adapter that the app's lists extend: it keeps the items, shows an optional empty view
 * when there are none, and reports item, child and long clicks to the listeners set on it.
 *
 * A subclass makes its rows in one of two ways: it returns a holder from one of the holder hooks
 * (onCreateViewHolder, createViewHolder, createHolder, ...) and fills it in one of the holder bind
 * hooks (onBindViewHolder, bindItem, bind, ...), or it returns a {@link ViewBinding} from one of
 * the binding hooks (createBinding, onCreateBinding, inflateBinding, ...) and fills it in
 * bindItem(binding, ...). Each hook falls through to the next name when it is not overridden.
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The view type of the single empty-view row. */
    public static final int EMPTY_VIEW = 0x10000555;

    public List<Object> items;
    private RecyclerView recyclerView;
    private boolean emptyViewEnable;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final SparseArray<OnItemChildClickListener> childClickListeners = new SparseArray<>();
    private final SparseArray<OnItemChildLongClickListener> childLongClickListeners = new SparseArray<>();

    public BaseBindingAdapter() {
        this(new ArrayList<>());
    }

    public BaseBindingAdapter(List<?> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /** Called when a row is clicked. */
    public interface OnItemClickListener {
        void onItemClick(BaseBindingAdapter adapter, View view, int position);
    }

    /** Called when a row is long-pressed. */
    public interface OnItemLongClickListener {
        void onItemLongClick(BaseBindingAdapter adapter, View view, int position);
    }

    /** Called when a registered child view of a row is clicked. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseBindingAdapter adapter, View view, int position);
    }

    /** Called when a registered child view of a row is long-pressed. */
    public interface OnItemChildLongClickListener {
        void onItemChildLongClick(BaseBindingAdapter adapter, View view, int position);
    }

    /** The holder of a row made from a {@link ViewBinding}. */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // ---- holder hooks: each falls through to the next name ----

    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return createViewHolder(context, parent, viewType);
    }

    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return createHolder(context, parent, viewType);
    }

    public RecyclerView.ViewHolder createHolder(Context context, ViewGroup parent, int viewType) {
        return onCreateHolder(context, parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateHolder(Context context, ViewGroup parent, int viewType) {
        return onCreateItem(context, parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItem(Context context, ViewGroup parent, int viewType) {
        return onCreateItemHolder(context, parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemHolder(Context context, ViewGroup parent, int viewType) {
        return createItemViewHolder(context, parent, viewType);
    }

    public RecyclerView.ViewHolder createItemViewHolder(Context context, ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(context, parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BindingHolder(createBinding(LayoutInflater.from(context), parent));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindItem(holder, position, item);
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        bind(holder, position, item);
    }

    public void bind(RecyclerView.ViewHolder holder, int position, Object item) {
        bindViewHolder(holder, position, item);
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindData(holder, position, item);
    }

    public void bindData(RecyclerView.ViewHolder holder, int position, Object item) {
        bindMission(holder, position, item);
    }

    public void bindMission(RecyclerView.ViewHolder holder, int position, Object item) {
        onBindItem(holder, position, item);
    }

    public void onBindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        if (holder instanceof BindingHolder) {
            bindItem(((BindingHolder) holder).binding, position, item);
        }
    }

    /** Binds with payloads; by default a full bind. */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        onBindPayloads(holder, position, item, payloads);
    }

    public void onBindPayloads(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        bindPayloads(holder, position, item, payloads);
    }

    public void bindPayloads(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        bindWithPayloads(holder, position, item, payloads);
    }

    public void bindWithPayloads(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        bindItemWithPayloads(holder, position, item, payloads);
    }

    public void bindItemWithPayloads(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        if (holder instanceof BindingHolder) {
            bindPayload(((BindingHolder) holder).binding, position, item, payloads);
        } else {
            onBindViewHolder(holder, position, item);
        }
    }

    // ---- binding hooks ----

    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return onCreateBinding(inflater, parent);
    }

    public ViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent) {
        return inflateBinding(inflater, parent);
    }

    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return createViewBinding(inflater, parent);
    }

    public ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }

    public ViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no rows: override a create hook");
    }

    public void bindItem(ViewBinding binding, int position, Object item) {
        bindData(binding, position, item);
    }

    public void bindData(ViewBinding binding, int position, Object item) {
        onBindItem(binding, position, item);
    }

    public void onBindItem(ViewBinding binding, int position, Object item) {
    }

    public void bindPayload(ViewBinding binding, int position, Object item, List<Object> payloads) {
        onBindPayload(binding, position, item, payloads);
    }

    public void onBindPayload(ViewBinding binding, int position, Object item, List<Object> payloads) {
        for (Object payload : payloads) {
            bindPayload(binding, position, item, payload);
        }
    }

    /** Updates a row for one payload; by default the whole row is bound again. */
    public void bindPayload(ViewBinding binding, int position, Object item, Object payload) {
        bindItem(binding, position, item);
    }

    // ---- RecyclerView.Adapter ----

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(box) { };
        }
        RecyclerView.ViewHolder holder = onCreateViewHolder(parent.getContext(), parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            FrameLayout box = (FrameLayout) holder.itemView;
            box.removeAllViews();
            if (emptyView != null) {
                if (emptyView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                box.addView(emptyView);
                bindChildClickListeners(holder);
            }
            return;
        }
        onBindViewHolder(holder, position, getItemOrNull(position));
        if (animationEnabled && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    /** Whether each row fades in the first time it shows. */
    public boolean animationEnabled;
    private int lastAnimatedPosition = -1;

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty() || holder.getItemViewType() == EMPTY_VIEW) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position, getItemOrNull(position), payloads);
        }
    }

    @Override
    public final int getItemCount() {
        return displayEmptyView() ? 1 : getItemCount(items);
    }

    /** The number of rows for the given items; a subclass may show fewer or more. */
    public int getItemCount(List<Object> items) {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return displayEmptyView() ? EMPTY_VIEW : getItemViewType(position, items);
    }

    /** The view type of a row; 0 unless a subclass tells the rows apart. */
    public int getItemViewType(int position, List<Object> items) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    private void bindViewClickListener(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION || onItemLongClickListener == null) {
                return false;
            }
            onItemLongClickListener.onItemLongClick(this, v, position);
            return true;
        });
        bindChildClickListeners(holder);
    }

    /** The registered child clicks of a row, or of the empty view once it is in its row. */
    private void bindChildClickListeners(RecyclerView.ViewHolder holder) {
        for (int i = 0; i < childClickListeners.size(); i++) {
            int id = childClickListeners.keyAt(i);
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    OnItemChildClickListener l = childClickListeners.get(id);
                    if (position != RecyclerView.NO_POSITION && l != null) {
                        l.onItemChildClick(this, v, position);
                    }
                });
            }
        }
        for (int i = 0; i < childLongClickListeners.size(); i++) {
            int id = childLongClickListeners.keyAt(i);
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnLongClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    OnItemChildLongClickListener l = childLongClickListeners.get(id);
                    if (position == RecyclerView.NO_POSITION || l == null) {
                        return false;
                    }
                    l.onItemChildLongClick(this, v, position);
                    return true;
                });
            }
        }
    }

    // ---- items ----

    public List<Object> getItems() {
        return items;
    }

    /** Told after the items are replaced (the chat page scrolls to its newest message). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onListChanged;

    @SuppressWarnings("NotifyDataSetChanged")
    public void setItems(List<?> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
        if (onListChanged != null) {
            onListChanged.invoke();
        }
    }

    /** Replaces the items and redraws the list. */
    public void submitList(List<?> list) {
        setItems(list);
    }

    public void setList(List<?> list) {
        setItems(list);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public Object getItemOrNull(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int itemIndexOfFirst(Object item) {
        return items.indexOf(item);
    }

    public void add(Object item) {
        boolean wasEmpty = displayEmptyView();
        items.add(item);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(items.size() - 1);
        }
    }

    public void add(int position, Object item) {
        boolean wasEmpty = displayEmptyView();
        items.add(position, item);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    public void addAll(Collection<?> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        boolean wasEmpty = displayEmptyView();
        int start = items.size();
        items.addAll(list);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }

    /** Inserts the list at position (0: above the items shown, as older messages go). */
    public void addAll(int position, Collection<?> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        boolean wasEmpty = displayEmptyView();
        items.addAll(position, list);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, list.size());
        }
    }

    public void set(int position, Object item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    /** Replaces the item at position. */
    public void replaceItem(int position, Object item) {
        set(position, item);
    }

    /** Appends the given items after the shown ones. */
    public void addData(Collection<?> list) {
        addAll(list);
    }

    /** Whether rows of the view type span the whole width of a grid. */
    public boolean isFullSpanItem(int viewType) {
        return viewType == EMPTY_VIEW;
    }

    public void removeAt(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        if (displayEmptyView()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void remove(Object item) {
        removeAt(items.indexOf(item));
    }

    // ---- empty view ----

    public boolean isEmptyViewEnable() {
        return emptyViewEnable;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setEmptyViewEnable(boolean enable) {
        boolean before = displayEmptyView();
        emptyViewEnable = enable;
        if (before != displayEmptyView()) {
            notifyDataSetChanged();
        }
    }

    public void setEmptyEnabled(boolean enable) {
        setEmptyViewEnable(enable);
    }

    public void setEmptyViewEnabled(boolean enable) {
        setEmptyViewEnable(enable);
    }

    public void setStateViewEnable(boolean enable) {
        setEmptyViewEnable(enable);
    }

    public boolean isStateViewEnable() {
        return emptyViewEnable;
    }

    public void setEmptyView(Context context, int layoutId) {
        setEmptyViewLayout(context, layoutId);
    }

    public void setEmptyLayout(Context context, int layoutId) {
        setEmptyViewLayout(context, layoutId);
    }

    public void setStateViewLayout(Context context, int layoutId) {
        setEmptyViewLayout(context, layoutId);
    }

    /** The same as setEmptyViewEnable (the name some callers use). */
    public void t(boolean enable) {
        setEmptyViewEnable(enable);
    }

    /** The same as setEmptyViewLayout (the name some callers use). */
    public void u(Context context, int layoutId) {
        setEmptyViewLayout(context, layoutId);
    }

    /** The same as setEmptyViewEnable. */
    public void setUseEmpty(boolean enable) {
        setEmptyViewEnable(enable);
    }

    public View getEmptyView() {
        return emptyView;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setEmptyView(View view) {
        emptyView = view;
        if (displayEmptyView()) {
            notifyDataSetChanged();
        }
    }

    public void setEmptyViewLayout(Context context, int layoutId) {
        setEmptyView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
    }

    /** After a failed first load: the rows go and the empty view (with its retry views) shows. */
    public void setListError() {
        setList(new ArrayList<>());
    }

    /** Load-more state: loadMoreFail() marks the last page's load as failed. */
    public final LoadMoreModule loadMoreModule = new LoadMoreModule();

    public static final class LoadMoreModule {
        public boolean failed;

        public void loadMoreFail() {
            failed = true;
        }
    }

    public boolean displayEmptyView() {
        return emptyViewEnable && emptyView != null && items.isEmpty();
    }

    // ---- listeners ----

    public BaseBindingAdapter setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public OnItemClickListener getItemClickListener() {
        return onItemClickListener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public BaseBindingAdapter setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }

    public BaseBindingAdapter addOnItemChildClickListener(int id, OnItemChildClickListener listener) {
        childClickListeners.put(id, listener);
        return this;
    }

    public BaseBindingAdapter removeOnItemChildClickListener(int id) {
        childClickListeners.remove(id);
        return this;
    }

    public BaseBindingAdapter addOnItemChildLongClickListener(int id, OnItemChildLongClickListener listener) {
        childLongClickListeners.put(id, listener);
        return this;
    }

    // ---- host ----

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Context getContext() {
        if (recyclerView == null) {
            throw new IllegalStateException("The adapter is not attached to a RecyclerView");
        }
        return recyclerView.getContext();
    }
}
