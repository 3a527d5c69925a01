package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the egg result dialog: the rewards, their price and the close button. */
public final class EggResultBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /** The root view, under the name the result dialog reads. */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.LinearLayout footerLayout;
    public final androidx.recyclerview.widget.RecyclerView rewardList;
    public final android.widget.TextView priceText;
    public final android.widget.TextView closeButton;
    public final android.widget.TextView headerText;

    public EggResultBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.LinearLayout footerLayout, androidx.recyclerview.widget.RecyclerView rewardList, android.widget.TextView priceText, android.widget.TextView closeButton, android.widget.TextView headerText) {
        this.rootView = rootView;
        this.root = rootView;
        this.footerLayout = footerLayout;
        this.rewardList = rewardList;
        this.priceText = priceText;
        this.closeButton = closeButton;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
