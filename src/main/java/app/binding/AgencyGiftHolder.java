package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of two layouts that each hold three images and three texts under a ConstraintLayout;
 * kind tells them apart and each kind's users read the views under their own names:
 * - 0: a gift row of the room chat (firstImage ... thirdText);
 * - 1: the agency leader card of the gift board (leaderLayout, ivAgencyLevel, ivLeaderAvatar,
 *   levelBackground, tvLeaderId, tvLeaderNick, tvTip).
 * The arguments come in the order of the views' ids.
 */
public final class AgencyGiftHolder implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    public final int kind;

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public final ConstraintLayout leaderLayout;
    public final ImageView ivAgencyLevel;
    public final ImageView ivLeaderAvatar;
    public final ImageView levelBackground;
    public final TextView tvLeaderId;
    public final TextView tvLeaderNick;
    public final TextView tvTip;

    public AgencyGiftHolder(@NonNull ConstraintLayout rootView, ImageView image1, ImageView image2, ImageView image3,
                            TextView text1, TextView text2, TextView text3, int kind) {
        this.rootView = rootView;
        this.kind = kind;
        this.firstImage = image1;
        this.secondImage = image2;
        this.thirdImage = image3;
        this.firstText = text1;
        this.secondText = text2;
        this.thirdText = text3;
        this.leaderLayout = rootView;
        this.ivAgencyLevel = image1;
        this.ivLeaderAvatar = image2;
        this.levelBackground = image3;
        this.tvLeaderId = text1;
        this.tvLeaderNick = text2;
        this.tvTip = text3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
