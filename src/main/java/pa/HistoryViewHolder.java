package pa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

/** A search-history word (R.layout.item_search_history). */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    /** The row's views: the word's text view. */
    public static final class Views {
        @NonNull
        public final View root;
        @NonNull
        public final View text;

        Views(@NonNull View root, @NonNull View text) {
            this.root = root;
            this.text = text;
        }
    }

    public final Views binding;

    public HistoryViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
        View text = itemView.findViewById(R.id.search_history_text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.search_history_text));
        }
        binding = new Views(itemView, text);
    }
}
