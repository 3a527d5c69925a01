package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kaisengao.likeview.like.KsgLikeView;
import com.noober.background.view.BLLinearLayout;
import com.nw.nawa.voice.weight.GradientTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.nw.nawa.voice.R;

import org.libpag.PAGView;

/**
 * The views of the user profile page (layout fragment_user_profile), looked up by
 * UserProfileFragment.createBinding. pager, toolbarTitle, contentView, likeAnimView and
 * likeCountText are the names some callers use for viewPager, titleText, the root, pagView and
 * likeText. The views from imageFrame on are those ProfileUpdateHandler binds, looked up by id;
 * recyclerViewOne, recyclerViews, viewStub, textLikeCount and the three red dots are its names
 * for visitorList (the medal list), photoList (the titles), emptyStub, likeText and viewFans,
 * viewVisitor, viewLike.
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ConstraintLayout topBarLayout;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final com.nw.nawa.voice.weight.headwear.HeadWearView headWearView;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final ImageView genderImage;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final ImageView vipImage;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final ImageView optionImage;

    @NonNull
    public final ImageView nobleImage;

    @NonNull
    public final ImageView followIcon;

    @NonNull
    public final ImageView extraImage;

    @NonNull
    public final ImageView wealthImage;

    @NonNull
    public final ImageView navigationIcon;

    @NonNull
    public final ImageView charmImage;

    @NonNull
    public final ImageView medalImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView decorImage;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final KsgLikeView likeView;

    @NonNull
    public final BLLinearLayout blockLayout;

    @NonNull
    public final BLLinearLayout menuLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final RecyclerView visitorList;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final HorizontalScrollView tagScrollView;

    @NonNull
    public final SVGAImageView svgaFrame;

    @NonNull
    public final SVGAImageView svgaEffect;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView fansText;

    @NonNull
    public final TextView blockText;

    @NonNull
    public final GradientTextView nameGradientText;

    @NonNull
    public final TextView followText;

    @NonNull
    public final GradientTextView idGradientText;

    @NonNull
    public final TextView familyText;

    @NonNull
    public final TextView giftText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView medalCountText;

    @NonNull
    public final TextView signText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView visitText;

    @NonNull
    public final TextView medalText;

    @NonNull
    public final TextView visitorText;

    @NonNull
    public final TextView relationText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View lineView;

    @NonNull
    public final View maskView;

    @NonNull
    public final View moreArea;

    @NonNull
    public final View shadowView;

    @NonNull
    public final View spaceView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final View topView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final View contentView;

    @NonNull
    public final PAGView likeAnimView;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final ImageView imageFrame;

    @NonNull
    public final ImageView svipBadgeIcon;

    @NonNull
    public final ImageView vipLevelIcon;

    @NonNull
    public final ImageView imageBeforeB;

    @NonNull
    public final ImageView imageFront;

    @NonNull
    public final TextView tvMyTalk;

    @NonNull
    public final ImageView imageAfter;

    @NonNull
    public final ImageView imageMyLeft;

    @NonNull
    public final TextView textFollowCount;

    @NonNull
    public final TextView textFansCount;

    @NonNull
    public final TextView textVisitor;

    @NonNull
    public final TextView textTabMyLiked;

    @NonNull
    public final TextView textTabMyFansLiked;

    @NonNull
    public final TextView textMyVisitor;

    @NonNull
    public final ImageView imageHeaderBox;

    @NonNull
    public final View viewInfoBackground;

    @NonNull
    public final ImageView imageSvipLabel;

    @NonNull
    public final SVGAImageView svgaBanner;

    @NonNull
    public final ImageView imageViewPageOne;

    @NonNull
    public final TextView tvFollowTag;

    @NonNull
    public final ImageView imgVipMedal;

    @NonNull
    public final TextView udMyName;

    @NonNull
    public final GradientTextView textVipName;

    @NonNull
    public final SVGAImageView svgaVipName;

    @NonNull
    public final GradientTextView textID;

    @NonNull
    public final ImageView ivIDLine;

    @NonNull
    public final View viewFans;

    @NonNull
    public final View viewVisitor;

    @NonNull
    public final View viewLike;

    @NonNull
    public final ImageView viewRegion;

    @NonNull
    public final ImageView viewGender;

    @NonNull
    public final TextView birthdayView;

    @NonNull
    public final ImageView expImgView;

    @NonNull
    public final ImageView glImgView;

    @NonNull
    public final LinearLayout llMyList;

    @NonNull
    public final TextView tvMyText;

    @NonNull
    public final TextView tvMyFate;

    @NonNull
    public final ImageView ivMyTag1;

    @NonNull
    public final ImageView ivMyTag2;

    @NonNull
    public final ImageView ivMyTag3;

    @NonNull
    public final ImageView ivMyTag4;

    @NonNull
    public final ImageView ivMyTag5;

    @NonNull
    public final ImageView ivMyTag6;

    @NonNull
    public final ImageView ivMyTag7;

    @NonNull
    public final ImageView ivMyTag8;

    @NonNull
    public final ConstraintLayout constrainPageThree;

    @NonNull
    public final RecyclerView recyclerViewOne;

    @NonNull
    public final RecyclerView recyclerViews;

    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final TextView textLikeCount;

    @NonNull
    public final View fansRedDot;

    @NonNull
    public final View visitorRedDot;

    @NonNull
    public final View likeRedDot;

    public ProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout actionLayout,
            @NonNull ConstraintLayout topBarLayout,
            @NonNull Group contentGroup,
            @NonNull com.nw.nawa.voice.weight.headwear.HeadWearView headWearView,
            @NonNull ImageView headerImage,
            @NonNull ImageView avatarImage,
            @NonNull ImageView badgeImage,
            @NonNull ImageView levelImage,
            @NonNull ImageView genderImage,
            @NonNull ImageView secondaryImage,
            @NonNull ImageView vipImage,
            @NonNull ImageView frameImage,
            @NonNull ImageView optionImage,
            @NonNull ImageView nobleImage,
            @NonNull ImageView followIcon,
            @NonNull ImageView extraImage,
            @NonNull ImageView wealthImage,
            @NonNull ImageView navigationIcon,
            @NonNull ImageView charmImage,
            @NonNull ImageView medalImage,
            @NonNull ImageView backgroundImage,
            @NonNull ImageView coverImage,
            @NonNull ImageView decorImage,
            @NonNull ImageView tagImage,
            @NonNull KsgLikeView likeView,
            @NonNull BLLinearLayout blockLayout,
            @NonNull BLLinearLayout menuLayout,
            @NonNull LinearLayout tagLayout,
            @NonNull PAGView pagView,
            @NonNull RecyclerView visitorList,
            @NonNull RecyclerView photoList,
            @NonNull HorizontalScrollView tagScrollView,
            @NonNull SVGAImageView svgaFrame,
            @NonNull SVGAImageView svgaEffect,
            @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar,
            @NonNull TextView ageText,
            @NonNull TextView bioText,
            @NonNull TextView countText,
            @NonNull TextView fansText,
            @NonNull TextView blockText,
            @NonNull GradientTextView nameGradientText,
            @NonNull TextView followText,
            @NonNull GradientTextView idGradientText,
            @NonNull TextView familyText,
            @NonNull TextView giftText,
            @NonNull TextView levelText,
            @NonNull TextView likeText,
            @NonNull TextView locationText,
            @NonNull TextView medalCountText,
            @NonNull TextView signText,
            @NonNull TextView statusText,
            @NonNull TextView tagText,
            @NonNull TextView timeText,
            @NonNull TextView titleText,
            @NonNull TextView visitText,
            @NonNull TextView medalText,
            @NonNull TextView visitorText,
            @NonNull TextView relationText,
            @NonNull View dividerView,
            @NonNull View lineView,
            @NonNull View maskView,
            @NonNull View moreArea,
            @NonNull View shadowView,
            @NonNull View spaceView,
            @NonNull View statusBarView,
            @NonNull View topView,
            @NonNull ViewPager2 viewPager,
            @NonNull ViewStub emptyStub) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.actionLayout = actionLayout;
        this.topBarLayout = topBarLayout;
        this.contentGroup = contentGroup;
        this.headWearView = headWearView;
        this.headerImage = headerImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.levelImage = levelImage;
        this.genderImage = genderImage;
        this.secondaryImage = secondaryImage;
        this.vipImage = vipImage;
        this.frameImage = frameImage;
        this.optionImage = optionImage;
        this.nobleImage = nobleImage;
        this.followIcon = followIcon;
        this.extraImage = extraImage;
        this.wealthImage = wealthImage;
        this.navigationIcon = navigationIcon;
        this.charmImage = charmImage;
        this.medalImage = medalImage;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.decorImage = decorImage;
        this.tagImage = tagImage;
        this.likeView = likeView;
        this.blockLayout = blockLayout;
        this.menuLayout = menuLayout;
        this.tagLayout = tagLayout;
        this.pagView = pagView;
        this.visitorList = visitorList;
        this.photoList = photoList;
        this.tagScrollView = tagScrollView;
        this.svgaFrame = svgaFrame;
        this.svgaEffect = svgaEffect;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.ageText = ageText;
        this.bioText = bioText;
        this.countText = countText;
        this.fansText = fansText;
        this.blockText = blockText;
        this.nameGradientText = nameGradientText;
        this.followText = followText;
        this.idGradientText = idGradientText;
        this.familyText = familyText;
        this.giftText = giftText;
        this.levelText = levelText;
        this.likeText = likeText;
        this.locationText = locationText;
        this.medalCountText = medalCountText;
        this.signText = signText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.visitText = visitText;
        this.medalText = medalText;
        this.visitorText = visitorText;
        this.relationText = relationText;
        this.dividerView = dividerView;
        this.lineView = lineView;
        this.maskView = maskView;
        this.moreArea = moreArea;
        this.shadowView = shadowView;
        this.spaceView = spaceView;
        this.statusBarView = statusBarView;
        this.topView = topView;
        this.viewPager = viewPager;
        this.emptyStub = emptyStub;
        this.pager = viewPager;
        this.toolbarTitle = titleText;
        this.contentView = rootView;
        this.likeAnimView = pagView;
        this.likeCountText = likeText;
        this.imageFrame = rootView.findViewById(R.id.imageFrame);
        this.svipBadgeIcon = rootView.findViewById(R.id.svipBadgeIcon);
        this.vipLevelIcon = rootView.findViewById(R.id.vipLevelIcon);
        this.imageBeforeB = rootView.findViewById(R.id.imageBeforeB);
        this.imageFront = rootView.findViewById(R.id.imageFront);
        this.tvMyTalk = rootView.findViewById(R.id.tvMyTalk);
        this.imageAfter = rootView.findViewById(R.id.imageAfter);
        this.imageMyLeft = rootView.findViewById(R.id.imageMyLeft);
        this.textFollowCount = rootView.findViewById(R.id.textFollowCount);
        this.textFansCount = rootView.findViewById(R.id.textFansCount);
        this.textVisitor = rootView.findViewById(R.id.textVisitor);
        this.textTabMyLiked = rootView.findViewById(R.id.textTabMyLiked);
        this.textTabMyFansLiked = rootView.findViewById(R.id.textTabMyFansLiked);
        this.textMyVisitor = rootView.findViewById(R.id.textMyVisitor);
        this.imageHeaderBox = rootView.findViewById(R.id.imageHeaderBox);
        this.viewInfoBackground = rootView.findViewById(R.id.viewInfoBackground);
        this.imageSvipLabel = rootView.findViewById(R.id.imageSvipLabel);
        this.svgaBanner = rootView.findViewById(R.id.svgaBanner);
        this.imageViewPageOne = rootView.findViewById(R.id.imageViewPageOne);
        this.tvFollowTag = rootView.findViewById(R.id.tvFollowTag);
        this.imgVipMedal = rootView.findViewById(R.id.imgVipMedal);
        this.udMyName = rootView.findViewById(R.id.udMyName);
        this.textVipName = rootView.findViewById(R.id.textVipName);
        this.svgaVipName = rootView.findViewById(R.id.svgaVipName);
        this.textID = rootView.findViewById(R.id.textID);
        this.ivIDLine = rootView.findViewById(R.id.ivIDLine);
        this.viewFans = rootView.findViewById(R.id.viewFans);
        this.viewVisitor = rootView.findViewById(R.id.viewVisitor);
        this.viewLike = rootView.findViewById(R.id.viewLike);
        this.viewRegion = rootView.findViewById(R.id.viewRegion);
        this.viewGender = rootView.findViewById(R.id.viewGender);
        this.birthdayView = rootView.findViewById(R.id.birthdayView);
        this.expImgView = rootView.findViewById(R.id.expImgView);
        this.glImgView = rootView.findViewById(R.id.glImgView);
        this.llMyList = rootView.findViewById(R.id.llMyList);
        this.tvMyText = rootView.findViewById(R.id.tvMyText);
        this.tvMyFate = rootView.findViewById(R.id.tvMyFate);
        this.ivMyTag1 = rootView.findViewById(R.id.ivMyTag1);
        this.ivMyTag2 = rootView.findViewById(R.id.ivMyTag2);
        this.ivMyTag3 = rootView.findViewById(R.id.ivMyTag3);
        this.ivMyTag4 = rootView.findViewById(R.id.ivMyTag4);
        this.ivMyTag5 = rootView.findViewById(R.id.ivMyTag5);
        this.ivMyTag6 = rootView.findViewById(R.id.ivMyTag6);
        this.ivMyTag7 = rootView.findViewById(R.id.ivMyTag7);
        this.ivMyTag8 = rootView.findViewById(R.id.ivMyTag8);
        this.constrainPageThree = rootView.findViewById(R.id.constrainPageThree);
        this.recyclerViewOne = visitorList;
        this.recyclerViews = photoList;
        this.viewStub = emptyStub;
        this.textLikeCount = likeText;
        this.fansRedDot = viewFans;
        this.visitorRedDot = viewVisitor;
        this.likeRedDot = viewLike;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
