package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The visitors page (R.layout.fragment_visitor): back, the scroll-to-top button (statisBtn, also ivSlideTop), the header, the list in its refresh layout and the action text.
 */
public final class FragmentVisitorBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.ImageView statisBtn;

    @NonNull
    public final android.widget.LinearLayout layoutHeader;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.TextView tvAction;

    public FragmentVisitorBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView btnBack, @NonNull android.widget.ImageView statisBtn, @NonNull android.widget.LinearLayout layoutHeader, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull android.widget.TextView tvAction) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.statisBtn = statisBtn;
        this.layoutHeader = layoutHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvAction = tvAction;
    }

    /** The VIP tip over the list: the header, with the action text. */
    @NonNull
    public android.widget.LinearLayout getVipTip() {
        return layoutHeader;
    }

    /** The scroll-to-top button: the same view as statisBtn. */
    @NonNull
    public android.widget.ImageView getIvSlideTop() {
        return statisBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
