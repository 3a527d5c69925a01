package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the egg reward dialog: its two tabs and the reward list. */
public final class DialogEggRewardBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView ivClose;
    public final androidx.recyclerview.widget.RecyclerView rvReward;
    public final android.widget.TextView tvSecondTab;
    public final android.widget.TextView tvFirstTab;
    public final android.view.View vLine;

    public DialogEggRewardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView rvReward, android.widget.TextView tvSecondTab, android.widget.TextView tvFirstTab, android.view.View vLine) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvReward = rvReward;
        this.tvSecondTab = tvSecondTab;
        this.tvFirstTab = tvFirstTab;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
