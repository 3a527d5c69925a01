package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/**
 * One page of the search results (item_search_tab): a list that is the page itself, so
 * recyclerView and contextHost (the root) are the same view.
 */
public final class SearchTabPageBinding implements ViewBinding {
    @NonNull
    public final RecyclerView contextHost;
    @NonNull
    public final RecyclerView recyclerView;

    public SearchTabPageBinding(@NonNull RecyclerView contextHost, @NonNull RecyclerView recyclerView) {
        this.contextHost = contextHost;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return contextHost;
    }

    @NonNull
    public static SearchTabPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTabPageBinding bind(@NonNull View rootView) {
        RecyclerView list = (RecyclerView) rootView;
        return new SearchTabPageBinding(list, list);
    }
}
