package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.weight.NestedScrollableHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of a home tab page (layout_page_home_item): the recommended-rooms strip in its scroll host,
 * the room list in its refresh layout, and the empty text. HomeTabFragment looks them up itself.
 */
public final class HomeTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final NestedScrollableHost host;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerView gridRecycler;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView empty;

    public HomeTabBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollableHost host, @NonNull RecyclerView recycler,
                          @NonNull RecyclerView gridRecycler, @NonNull SmartRefreshLayout refresh, @NonNull TextView empty) {
        this.rootView = rootView;
        this.host = host;
        this.recycler = recycler;
        this.gridRecycler = gridRecycler;
        this.refresh = refresh;
        this.empty = empty;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
