package app.medal;

import app.binding.FamilyTabBinding;
import app.util2.AppUtils;
import com.nw.nawa.voice.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final FamilyTabBinding binding;

    public ContentViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, R.layout.item_family_tab_widget, parent, false));
        View view = this.itemView;
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.recyclerView, view);
        // If the list is missing, construction fails with an exception naming the missing
        // resource.
        if (recyclerView != null) {
            // The root view must be a SmartRefreshLayout. It is passed both as root and as the
            // refresh layout.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view;
            this.binding = new FamilyTabBinding(smartRefreshLayout, recyclerView, smartRefreshLayout, 3);
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
