package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/**
 * The history tab of the new-user honor page (layout honor_history_tab): the date on show, which
 * anchors the date picker, the three rank types, and the list of that day's ranks with its empty
 * note.
 */
public final class HonorTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final TextView popupAnchor;
    public final TextView firstRankTab;
    public final TextView secondRankTab;
    public final TextView thirdRankTab;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private HonorTabBinding(@NonNull LinearLayout rootView, TextView popupAnchor, TextView firstRankTab,
                            TextView secondRankTab, TextView thirdRankTab, RecyclerView recyclerView,
                            TextView emptyView) {
        this.rootView = rootView;
        this.popupAnchor = popupAnchor;
        this.firstRankTab = firstRankTab;
        this.secondRankTab = secondRankTab;
        this.thirdRankTab = thirdRankTab;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HonorTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.honor_history_tab, parent, false));
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static HonorTabBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.honor_date, R.id.honor_rank_1, R.id.honor_rank_2, R.id.honor_rank_3, R.id.honor_list, R.id.honor_empty};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new HonorTabBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (RecyclerView) views[4], (TextView) views[5]);
    }
}
