package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The new-medal popup (layout_medal_upgrade_dialog): the medal over its light animation, its name,
 * the points it gives and the close button.
 */
public final class MedalUpgradeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivEmptyPic;
    @NonNull
    public final SVGAImageView ivAnimBg;
    @NonNull
    public final TextView tvMedalName;
    @NonNull
    public final TextView tvMedalHint;
    @NonNull
    public final BLTextView civCloseDialog;

    public MedalUpgradeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyPic, @NonNull SVGAImageView ivAnimBg,
                                     @NonNull TextView tvMedalName, @NonNull TextView tvMedalHint, @NonNull BLTextView civCloseDialog) {
        this.rootView = rootView;
        this.ivEmptyPic = ivEmptyPic;
        this.ivAnimBg = ivAnimBg;
        this.tvMedalName = tvMedalName;
        this.tvMedalHint = tvMedalHint;
        this.civCloseDialog = civCloseDialog;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
