package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import org.libpag.PAGView;

/**
 * The views of the profile page's relations tab (CpProfileHolder, layout 2131559062): the CP card,
 * the relation grid, the family and the union rows. The constructor takes them in the order of
 * their ids, as CpProfileHolder looks them up.
 */
public final class ProfileTabBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clCp;

    @NonNull
    public final ConstraintLayout layoutFamily;

    @NonNull
    public final ConstraintLayout layoutRelation;

    @NonNull
    public final ConstraintLayout layoutUnion;

    @NonNull
    public final Group layoutCpEmpty;

    @NonNull
    public final Group layoutCpProgress;

    @NonNull
    public final ImageView ivCpAdd;

    @NonNull
    public final ImageView ivCpArrow;

    @NonNull
    public final ImageView ivCpLeftAvatar;

    @NonNull
    public final ImageView ivCpLevelLeft;

    @NonNull
    public final ImageView ivCpLevelRight;

    @NonNull
    public final ImageView ivCpRightAvatar;

    @NonNull
    public final ImageView ivFamilyArrow;

    @NonNull
    public final ImageView ivFamilyCover;

    @NonNull
    public final ImageView ivFamilyLevel;

    @NonNull
    public final ImageView ivFamilyLevelBadge;

    @NonNull
    public final ImageView ivRelationArrow;

    @NonNull
    public final ImageView ivUnionArrow;

    @NonNull
    public final ImageView ivUnionAvatar;

    @NonNull
    public final LinearLayout layoutCpDays;

    @NonNull
    public final PAGView pagCp;

    @NonNull
    public final ProgressBar pbCpLevel;

    @NonNull
    public final RecyclerView rvRelation;

    @NonNull
    public final TextView tvCpDays;

    @NonNull
    public final TextView tvCpDesc;

    @NonNull
    public final TextView tvCpLabel;

    @NonNull
    public final TextView tvCpLevelName;

    @NonNull
    public final TextView tvCpProgress;

    @NonNull
    public final TextView tvFamilyLabel;

    @NonNull
    public final TextView tvFamilyMemberNum;

    @NonNull
    public final TextView tvFamilyTitle;

    @NonNull
    public final TextView tvRelationLabel;

    @NonNull
    public final TextView tvUnionAnchorNum;

    @NonNull
    public final TextView tvUnionLabel;

    @NonNull
    public final TextView tvUnionName;

    public ProfileTabBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clCp, @NonNull ConstraintLayout layoutFamily, @NonNull ConstraintLayout layoutRelation, @NonNull ConstraintLayout layoutUnion, @NonNull Group layoutCpEmpty, @NonNull Group layoutCpProgress, @NonNull ImageView ivCpAdd, @NonNull ImageView ivCpArrow, @NonNull ImageView ivCpLeftAvatar, @NonNull ImageView ivCpLevelLeft, @NonNull ImageView ivCpLevelRight, @NonNull ImageView ivCpRightAvatar, @NonNull ImageView ivFamilyArrow, @NonNull ImageView ivFamilyCover, @NonNull ImageView ivFamilyLevel, @NonNull ImageView ivFamilyLevelBadge, @NonNull ImageView ivRelationArrow, @NonNull ImageView ivUnionArrow, @NonNull ImageView ivUnionAvatar, @NonNull LinearLayout layoutCpDays, @NonNull PAGView pagCp, @NonNull ProgressBar pbCpLevel, @NonNull RecyclerView rvRelation, @NonNull TextView tvCpDays, @NonNull TextView tvCpDesc, @NonNull TextView tvCpLabel, @NonNull TextView tvCpLevelName, @NonNull TextView tvCpProgress, @NonNull TextView tvFamilyLabel, @NonNull TextView tvFamilyMemberNum, @NonNull TextView tvFamilyTitle, @NonNull TextView tvRelationLabel, @NonNull TextView tvUnionAnchorNum, @NonNull TextView tvUnionLabel, @NonNull TextView tvUnionName) {
        this.rootView = rootView;
        this.clCp = clCp;
        this.layoutFamily = layoutFamily;
        this.layoutRelation = layoutRelation;
        this.layoutUnion = layoutUnion;
        this.layoutCpEmpty = layoutCpEmpty;
        this.layoutCpProgress = layoutCpProgress;
        this.ivCpAdd = ivCpAdd;
        this.ivCpArrow = ivCpArrow;
        this.ivCpLeftAvatar = ivCpLeftAvatar;
        this.ivCpLevelLeft = ivCpLevelLeft;
        this.ivCpLevelRight = ivCpLevelRight;
        this.ivCpRightAvatar = ivCpRightAvatar;
        this.ivFamilyArrow = ivFamilyArrow;
        this.ivFamilyCover = ivFamilyCover;
        this.ivFamilyLevel = ivFamilyLevel;
        this.ivFamilyLevelBadge = ivFamilyLevelBadge;
        this.ivRelationArrow = ivRelationArrow;
        this.ivUnionArrow = ivUnionArrow;
        this.ivUnionAvatar = ivUnionAvatar;
        this.layoutCpDays = layoutCpDays;
        this.pagCp = pagCp;
        this.pbCpLevel = pbCpLevel;
        this.rvRelation = rvRelation;
        this.tvCpDays = tvCpDays;
        this.tvCpDesc = tvCpDesc;
        this.tvCpLabel = tvCpLabel;
        this.tvCpLevelName = tvCpLevelName;
        this.tvCpProgress = tvCpProgress;
        this.tvFamilyLabel = tvFamilyLabel;
        this.tvFamilyMemberNum = tvFamilyMemberNum;
        this.tvFamilyTitle = tvFamilyTitle;
        this.tvRelationLabel = tvRelationLabel;
        this.tvUnionAnchorNum = tvUnionAnchorNum;
        this.tvUnionLabel = tvUnionLabel;
        this.tvUnionName = tvUnionName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
