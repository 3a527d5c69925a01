package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of dialog_s2_list: a titled, refreshable list with a close button and an empty note. */
public final class SimpleListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView closeButton;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView emptyView;

    private SimpleListBinding(LinearLayout rootView, TextView titleText, TextView closeButton, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SimpleListBinding bind(View view) {
        return new SimpleListBinding((LinearLayout) view, view.findViewById(R.id.s2_title), view.findViewById(R.id.s2_close), view.findViewById(R.id.s2_refresh),
                view.findViewById(R.id.s2_recycler), view.findViewById(R.id.s2_empty));
    }

    public static SimpleListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.dialog_s2_list, parent, false));
    }
}
