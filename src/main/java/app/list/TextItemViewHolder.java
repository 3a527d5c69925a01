/*
 * Builds a list row from the common_text_item layout, whose root view is itself the TextView, and
 * wraps that view in the binding that TextItemBinder writes to.
 */
package app.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextItemBinding;

import com.nw.nawa.voice.R;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;

    public TextItemViewHolder(ViewGroup parent) {
        super(inflateView(parent));
        TextView textView = (TextView) this.itemView;
        // The same view is passed as both root and text view because the layout root is the
        // TextView; if the layout root changes, the cast above fails.
        TextItemBinding textItemBinding = new TextItemBinding(textView, textView, 0);
        this.binding = textItemBinding;
    }

    private static View inflateView(ViewGroup parent) {
        // A null result throws here, before the super constructor receives a view.
        View view = Q_2.i(parent, R.layout.common_text_item, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return view;
    }
}
