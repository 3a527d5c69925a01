package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The user's CP cars in the mall (layout _w_res_mall_mine_cp_fragment_item): the list inside the
 * pull-to-refresh root, and the banner (vPai) that opens the CP page.
 */
public final class MallMineCpBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    /** The root itself: the list refreshes by pulling the whole page. */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View vPai;

    public MallMineCpBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout refreshLayout, @NonNull View vPai) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.vPai = vPai;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallMineCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._w_res_mall_mine_cp_fragment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallMineCpBinding bind(@NonNull View rootView) {
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
        if (rvList == null) throw missing(rootView, R.id.rv_list);
        View vPai = ViewBindings.findChildViewById(rootView, R.id.v_pai);
        if (vPai == null) throw missing(rootView, R.id.v_pai);
        return new MallMineCpBinding((SmartRefreshLayout) rootView, rvList, (SmartRefreshLayout) rootView, vPai);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
