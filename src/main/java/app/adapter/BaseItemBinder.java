package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * An {@link AdapterDelegate} whose rows are made from a {@link ViewBinding}: a subclass inflates
 * the binding in createViewHolder(inflater, parent) (or createBinding, inflateBinding) and fills it
 * in bindViewHolder(binding, ...) (or bindItem, bindData). A change with a payload goes to
 * updateViewHolder (or bindPayload, updatePayload), which by default does nothing.
 */
public abstract class BaseItemBinder implements AdapterDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new BaseBindingAdapter.BindingHolder(createViewHolder(LayoutInflater.from(context), parent));
    }

    public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createBinding(inflater, parent);
    }

    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return inflateBinding(inflater, parent);
    }

    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no rows: override a create hook");
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindViewHolder(((BaseBindingAdapter.BindingHolder) holder).binding, position, item);
    }

    public void bindViewHolder(ViewBinding binding, int position, Object item) {
        bindItem(binding, position, item);
    }

    public void bindItem(ViewBinding binding, int position, Object item) {
        bindData(binding, position, item);
    }

    public void bindData(ViewBinding binding, int position, Object item) {
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        ViewBinding binding = ((BaseBindingAdapter.BindingHolder) holder).binding;
        if (payloads == null || payloads.isEmpty()) {
            bindViewHolder(binding, position, item);
            return;
        }
        for (Object payload : payloads) {
            updateViewHolder(binding, item, payload);
        }
    }

    public void updateViewHolder(ViewBinding binding, Object item, Object payload) {
        bindPayload(binding, item, payload);
    }

    public void bindPayload(ViewBinding binding, Object item, Object payload) {
        updatePayload(binding, item, payload);
    }

    public void updatePayload(ViewBinding binding, Object item, Object payload) {
    }
}
