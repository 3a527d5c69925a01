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

import org.libpag.PAGView;

/**
 * The views of the user profile page (layout fragment_user_profile), looked up by
 * UserProfileFragment.createBinding. pager, toolbarTitle, contentView, likeAnimView and
 * likeCountText are the names some callers use for viewPager, titleText, the root, pagView and
 * likeText.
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
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
