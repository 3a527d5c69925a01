/*
 * Binds String items to single-TextView rows; createViewHolder ignores the view type and always
 * builds a TextItemViewHolder.
 */
package app.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;

public final class TextItemBinder extends BaseBindingAdapter {
    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        TextItemViewHolder textHolder = (TextItemViewHolder) holder;
        String text = (String) item;
        // A null item returns early without clearing anything, so a recycled row keeps its
        // previous text.
        if (text == null) {
            return;
        }
        textHolder.binding.textView.setText(text);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new TextItemViewHolder(parent);
    }
}
