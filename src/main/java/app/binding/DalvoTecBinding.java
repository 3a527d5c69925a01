package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of the room background page (layout fragment_dalvo_tec): the list, its refresh layout and the coin balance. */
public final class DalvoTecBinding implements ViewBinding {
    public final ImageView closeButton;
    public final ImageView historyButton;
    public final TextView coinText;
    @NonNull
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public DalvoTecBinding(ImageView closeButton, ImageView historyButton, TextView coinText, @NonNull ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.closeButton = closeButton;
        this.historyButton = historyButton;
        this.coinText = coinText;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
