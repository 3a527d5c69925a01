/*
 * Shows each saved search word in a history row, using the HistoryViewHolder rows built by
 * createViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity;

import app.adapter.BaseBindingAdapter;
import pa.HistoryViewHolder;

public final class SearchHistoryAdapter extends BaseBindingAdapter {


    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        SearchHistoryDBEntity item = (SearchHistoryDBEntity) data;
        // A null entry and a null word both become the empty string below, so neither needs its
        // own check.
        String str = item != null ? item.getWord() : null;

        CharSequence charSequence;

        if (str != null) {
            charSequence = str;
        } else {
            charSequence = "";
        }

        // Only a non-empty word is written; for an empty one the text view keeps its previous
        // content. The binding's text field is cast to TextView before setText.
        if (charSequence.length() != 0) {
            ((TextView) historyViewHolder.binding.text).setText(item.getWord());
        }

    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new HistoryViewHolder(parent);
    }
}
