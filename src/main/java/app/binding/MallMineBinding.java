package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** A page of the user's own mall items (layout mall_mine): the space car switch block and the list. */
public final class MallMineBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout spaceCarBlock;

    @NonNull
    public final android.widget.ImageView spaceCarSwitch;

    @NonNull
    public final android.widget.ImageView helpIcon;

    public MallMineBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout spaceCarBlock, android.widget.ImageView spaceCarSwitch, android.widget.ImageView helpIcon) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.spaceCarBlock = spaceCarBlock;
        this.spaceCarSwitch = spaceCarSwitch;
        this.helpIcon = helpIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mall_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static MallMineBinding bind(@NonNull View rootView) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout == null) throw missing(rootView, R.id.refresh_layout);
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) throw missing(rootView, R.id.recycler_view);
        android.widget.LinearLayout spaceCarBlock = ViewBindings.findChildViewById(rootView, R.id.space_car_block);
        if (spaceCarBlock == null) throw missing(rootView, R.id.space_car_block);
        android.widget.ImageView spaceCarSwitch = ViewBindings.findChildViewById(rootView, R.id.iv_switch);
        if (spaceCarSwitch == null) throw missing(rootView, R.id.iv_switch);
        android.widget.ImageView helpIcon = ViewBindings.findChildViewById(rootView, R.id.iv_help);
        if (helpIcon == null) throw missing(rootView, R.id.iv_help);
        return new MallMineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, refreshLayout, recyclerView, spaceCarBlock, spaceCarSwitch, helpIcon);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
