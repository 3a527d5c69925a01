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

public final class ProfileTabBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout cpLable;

    @NonNull
    public final ConstraintLayout giftLabel;

    @NonNull
    public final ConstraintLayout labelRoot;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Group avatarGroup;

    @NonNull
    public final Group bgGroup;

    @NonNull
    public final ImageView giftLabelIcon;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivHeaderIcon;

    @NonNull
    public final ImageView ivHeaderIcon2;

    @NonNull
    public final ImageView ivLevelIcon;

    @NonNull
    public final ImageView ivLevelIcon2;

    @NonNull
    public final ImageView ivLevelIcon3;

    @NonNull
    public final ImageView ivLevelIcon4;

    @NonNull
    public final ImageView ivLevelIcon6;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ImageView ivLine2;

    @NonNull
    public final ImageView ivLine3;

    @NonNull
    public final LinearLayout llSmallAvatar;

    @NonNull
    public final PAGView pagCpProfile;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView tvAvatar;

    @NonNull
    public final TextView tvAvatar2;

    @NonNull
    public final TextView tvCurrentLv;

    @NonNull
    public final TextView tvCurrentLv2;

    @NonNull
    public final TextView tvCurrentLv3;

    @NonNull
    public final TextView tvCurrentLv5;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftTip;

    @NonNull
    public final TextView tvLeftExperience;

    @NonNull
    public final TextView tvLevel2;

    @NonNull
    public final TextView tvLevel6;

    public ProfileTabBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout cpLable, @NonNull ConstraintLayout giftLabel, @NonNull ConstraintLayout labelRoot, @NonNull ConstraintLayout root, @NonNull Group avatarGroup, @NonNull Group bgGroup, @NonNull ImageView giftLabelIcon, @NonNull ImageView ivAvatar, @NonNull ImageView ivGift, @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivHeaderIcon2, @NonNull ImageView ivLevelIcon, @NonNull ImageView ivLevelIcon2, @NonNull ImageView ivLevelIcon3, @NonNull ImageView ivLevelIcon4, @NonNull ImageView ivLevelIcon6, @NonNull ImageView ivLine, @NonNull ImageView ivLine2, @NonNull ImageView ivLine3, @NonNull LinearLayout llSmallAvatar, @NonNull PAGView pagCpProfile, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView timeTv, @NonNull TextView tvAvatar, @NonNull TextView tvAvatar2, @NonNull TextView tvCurrentLv, @NonNull TextView tvCurrentLv2, @NonNull TextView tvCurrentLv3, @NonNull TextView tvCurrentLv5, @NonNull TextView tvGiftName, @NonNull TextView tvGiftTip, @NonNull TextView tvLeftExperience, @NonNull TextView tvLevel2, @NonNull TextView tvLevel6) {
        this.rootView = rootView;
        this.cpLable = cpLable;
        this.giftLabel = giftLabel;
        this.labelRoot = labelRoot;
        this.root = root;
        this.avatarGroup = avatarGroup;
        this.bgGroup = bgGroup;
        this.giftLabelIcon = giftLabelIcon;
        this.ivAvatar = ivAvatar;
        this.ivGift = ivGift;
        this.ivHeaderIcon = ivHeaderIcon;
        this.ivHeaderIcon2 = ivHeaderIcon2;
        this.ivLevelIcon = ivLevelIcon;
        this.ivLevelIcon2 = ivLevelIcon2;
        this.ivLevelIcon3 = ivLevelIcon3;
        this.ivLevelIcon4 = ivLevelIcon4;
        this.ivLevelIcon6 = ivLevelIcon6;
        this.ivLine = ivLine;
        this.ivLine2 = ivLine2;
        this.ivLine3 = ivLine3;
        this.llSmallAvatar = llSmallAvatar;
        this.pagCpProfile = pagCpProfile;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.timeTv = timeTv;
        this.tvAvatar = tvAvatar;
        this.tvAvatar2 = tvAvatar2;
        this.tvCurrentLv = tvCurrentLv;
        this.tvCurrentLv2 = tvCurrentLv2;
        this.tvCurrentLv3 = tvCurrentLv3;
        this.tvCurrentLv5 = tvCurrentLv5;
        this.tvGiftName = tvGiftName;
        this.tvGiftTip = tvGiftTip;
        this.tvLeftExperience = tvLeftExperience;
        this.tvLevel2 = tvLevel2;
        this.tvLevel6 = tvLevel6;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
