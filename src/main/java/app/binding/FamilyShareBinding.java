package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of the family share page (fragment_family_share) in the page's constructor order. */
public final class FamilyShareBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView backIcon;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView userList;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.TextView firstOption;

    @NonNull
    public final android.widget.TextView secondOption;

    @NonNull
    public final android.widget.TextView confirmButton;

    public FamilyShareBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.ImageView backIcon, @NonNull androidx.recyclerview.widget.RecyclerView userList, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull android.widget.TextView firstOption, @NonNull android.widget.TextView secondOption, @NonNull android.widget.TextView confirmButton) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.userList = userList;
        this.refreshLayout = refreshLayout;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
