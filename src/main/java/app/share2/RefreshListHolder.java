/*
 * Row holder for the family tab layout, whose root is a SmartRefreshLayout holding a RecyclerView;
 * both are wrapped in a FamilyTabBinding.
 */
package app.share2;

import app.binding.FamilyTabBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.AppUtils;

public final class RefreshListHolder extends RecyclerView.ViewHolder {

    public final FamilyTabBinding binding;

    public RefreshListHolder(@NonNull ViewGroup parent) {
        super(Q_2.i(parent, R.layout.family_tab, parent, false));
        View rootView = this.itemView;
        int viewId = R.id.dialog_recycler_view;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(viewId, rootView);
        // Only the inner list is looked up; if it is missing, construction fails with its resource
        // name.
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The item view itself is cast, so the root of the layout must be a SmartRefreshLayout; it
        // is passed both as root and as the refresh layout.
        SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView;
        this.binding = new FamilyTabBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout, 4);
    }
}
