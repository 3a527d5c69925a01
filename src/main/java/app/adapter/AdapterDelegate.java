package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Makes and fills the rows of one view type of a {@link BaseItemAdapter}. An implementation
 * overrides one of the create hooks and one of the bind hooks; each hook falls through to the next
 * name when it is not overridden.
 */
public interface AdapterDelegate {

    default RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        return onCreateViewHolder(context, parent);
    }

    default RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return createHolder(context, parent);
    }

    default RecyclerView.ViewHolder createHolder(Context context, ViewGroup parent) {
        return onCreate(context, parent);
    }

    default RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no rows: override a create hook");
    }

    default void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        onBindViewHolder(holder, position, item);
    }

    default void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindItem(holder, position, item);
    }

    default void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        onBind(holder, position, item);
    }

    default void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
    }

    /** Binds with payloads; by default a full bind. */
    default void bindPayloads(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        bindWithPayloads(holder, position, item, payloads);
    }

    default void bindWithPayloads(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        bindViewHolder(holder, position, item);
    }

    default void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    default void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /** Whether rows of this type span the whole width of a grid. */
    default boolean isFullSpanItem(int viewType) {
        return false;
    }
}
