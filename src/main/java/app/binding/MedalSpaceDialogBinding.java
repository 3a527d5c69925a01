package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The medal space popup (layout_medal_space_dialog): the user's head, VIP medal, name, id, medal
 * count and reputation, the titles and the medals, or the empty state.
 */
public final class MedalSpaceDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView civUserInfoHead;
    @NonNull
    public final ImageView ivEmptyPic;
    @NonNull
    public final ImageView civCloseDialog;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final RecyclerView rvMedal;
    @NonNull
    public final RecyclerView rvTitle;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvUserInfoMedal;
    @NonNull
    public final TextView tvUserInfoMedalUid;
    @NonNull
    public final TextView tvUserInfoMedalReputation;
    @NonNull
    public final TextView tvUserInfoNick;

    public MedalSpaceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView civUserInfoHead, @NonNull ImageView ivEmptyPic,
                                   @NonNull ImageView civCloseDialog, @NonNull ImageView ivVip, @NonNull NestedScrollView nsv,
                                   @NonNull RecyclerView rvMedal, @NonNull RecyclerView rvTitle, @NonNull TextView tvEmpty,
                                   @NonNull TextView tvUserInfoMedal, @NonNull TextView tvUserInfoMedalUid,
                                   @NonNull TextView tvUserInfoMedalReputation, @NonNull TextView tvUserInfoNick) {
        this.rootView = rootView;
        this.civUserInfoHead = civUserInfoHead;
        this.ivEmptyPic = ivEmptyPic;
        this.civCloseDialog = civCloseDialog;
        this.ivVip = ivVip;
        this.nsv = nsv;
        this.rvMedal = rvMedal;
        this.rvTitle = rvTitle;
        this.tvEmpty = tvEmpty;
        this.tvUserInfoMedal = tvUserInfoMedal;
        this.tvUserInfoMedalUid = tvUserInfoMedalUid;
        this.tvUserInfoMedalReputation = tvUserInfoMedalReputation;
        this.tvUserInfoNick = tvUserInfoNick;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
