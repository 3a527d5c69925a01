package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout dialog_fighter_reward; the views come in id order. */
public final class FighterRewardDialogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout bgView;
    @NonNull public final FrameLayout bottomPanel;
    @NonNull public final ImageView closeButton;
    @NonNull public final RecyclerView topRewardsList;
    @NonNull public final RecyclerView otherRewardsList;
    @NonNull public final TextView confirmText;
    @NonNull public final TextView tipText;
    @NonNull public final TextView emptyTip;
    @NonNull public final TextView winnerTypeText;
    @NonNull public final View bottomDivider;

    public FighterRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
                                      @NonNull FrameLayout frameLayout2, @NonNull ImageView ivClose,
                                      @NonNull RecyclerView topRewards, @NonNull RecyclerView otherRewards,
                                      @NonNull TextView tvConfirm, @NonNull TextView tvDesc,
                                      @NonNull TextView tvDetailText, @NonNull TextView tvTitle,
                                      @NonNull View viewLine) {
        this.rootView = rootView;
        this.bgView = frameLayout;
        this.bottomPanel = frameLayout2;
        this.closeButton = ivClose;
        this.topRewardsList = topRewards;
        this.otherRewardsList = otherRewards;
        this.confirmText = tvConfirm;
        this.tipText = tvDesc;
        this.emptyTip = tvDetailText;
        this.winnerTypeText = tvTitle;
        this.bottomDivider = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
