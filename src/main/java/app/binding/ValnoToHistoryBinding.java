package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of one lucky bag history row, with its expandable list of receivers. */
public final class ValnoToHistoryBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.noober.background.view.BLFrameLayout llChild;
    public final android.widget.ImageView imgExpand;
    public final android.widget.ImageView imgIcon;
    public final app.binding.VariantBinding layoutEmpty;
    public final com.nw.nawa.voice.weight.NestedRecyclerViewY rvList;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView tvValue;
    public final android.widget.TextView tvId;
    public final android.widget.TextView tvDesc;

    public ValnoToHistoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLFrameLayout llChild, android.widget.ImageView imgExpand, android.widget.ImageView imgIcon, app.binding.VariantBinding layoutEmpty, com.nw.nawa.voice.weight.NestedRecyclerViewY rvList, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvValue, android.widget.TextView tvId, android.widget.TextView tvDesc) {
        this.rootView = rootView;
        this.llChild = llChild;
        this.imgExpand = imgExpand;
        this.imgIcon = imgIcon;
        this.layoutEmpty = layoutEmpty;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.tvValue = tvValue;
        this.tvId = tvId;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
