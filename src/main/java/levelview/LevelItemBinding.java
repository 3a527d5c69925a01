package levelview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/** Views of the gift board's level panel (help icon, gift image, progress bar, level and progress texts). */
public final class LevelItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final android.widget.ImageView ivHelp;
    @NonNull public final android.widget.ImageView ivGift;
    @NonNull public final RoundCornerProgressBar progressBar;
    @NonNull public final android.widget.TextView tvLevel;
    @NonNull public final android.widget.TextView tvProgress;

    public LevelItemBinding(@NonNull ConstraintLayout rootView, @NonNull android.widget.ImageView ivHelp,
            @NonNull android.widget.ImageView ivGift, @NonNull RoundCornerProgressBar progressBar,
            @NonNull android.widget.TextView tvLevel, @NonNull android.widget.TextView tvProgress, int variant) {
        this.rootView = rootView;
        this.ivHelp = ivHelp;
        this.ivGift = ivGift;
        this.progressBar = progressBar;
        this.tvLevel = tvLevel;
        this.tvProgress = tvProgress;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
