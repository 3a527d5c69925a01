package adapter;

import app.adapter.BaseBindingAdapter;

/** The listener that a {@link BaseBindingAdapter} reports this kind of click to. */
public interface OnItemClickListener extends BaseBindingAdapter.OnItemClickListener {
}
