package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ControlBarBinding implements ViewBinding {
    @NonNull
    public final android.view.View rootView;

    public final android.view.View indicator0;

    public final com.zhpan.bannerview.BannerViewPager bannerPager1;

    public final com.zhpan.bannerview.BannerViewPager bannerPager2;

    public final androidx.constraintlayout.widget.Group group3;

    public final androidx.constraintlayout.widget.Group group4;

    public final android.widget.ImageView image5;

    public final android.widget.ImageView image6;

    public final android.widget.ImageView image7;

    public final android.widget.ImageView image8;

    public final android.widget.ImageView image9;

    public final android.widget.LinearLayout linearLayout10;

    public final androidx.recyclerview.widget.RecyclerView recycler11;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout12;

    public final android.widget.ImageView image2420;

    public final android.widget.ImageView image2497;

    public final android.widget.ImageView image2533;

    public final android.widget.ImageView image2698;

    public final android.widget.ImageView image2699;

    public final android.widget.ImageView image2700;

    public final android.widget.ImageView image2701;

    public final android.widget.ImageView image2702;

    public final android.widget.ImageView image2734;

    public final android.widget.LinearLayout linearLayout;

    public final android.widget.TextView actionView;

    public final android.view.View activityBanner;

    public final android.view.View groupHighLightGift;

    public final android.view.View indicatorView;

    public final android.widget.ImageView image2577;

    public final android.widget.ImageView image2625;

    public final android.widget.ImageView image2669;

    public final android.widget.ImageView image2743;

    public final android.widget.ImageView image2744;

    public final android.widget.ImageView image2755;

    public final com.opensource.svgaplayer.SVGAImageView svgaImageView;

    public final com.nw.nawa.voice.weight.GradientTextView gradientText3581;

    public final com.nw.nawa.voice.weight.GradientTextView gradientText3644;

    public final android.widget.TextView medalView;

    /**
     * The gift panel's control bar (its first gift slot) under the names of the slot's views; set
     * by the constructor that takes the slot's views, null otherwise.
     */
    public android.view.View clItem, vSelect;
    public android.widget.ImageView ivCoin, ivCover, ivLevel, ivCombo, ivEffect, ivFullServer, ivMusic, ivThree, ivType;
    public android.widget.LinearLayout llTags;
    public android.widget.TextView tvName, tvPrice;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View stateView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView titleView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.EditText etSearch;

    /** The discover page's views under the names its adapter uses; set by the constructor that takes them, null otherwise. */
    public com.zhpan.bannerview.BannerViewPager<com.nw.nawa.voice.business.find.entity.FindGameBannerList> gameBanner;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public android.view.View entranceView, headerView, rankEntryLayout;

    /**
     * The user row of item_wear under the names of its views; set by the constructor that takes
     * them (its head_wear_view comes in as activityBanner), null otherwise.
     */
    public android.view.View layoutAllRoot, headWear, nickName, vipNameText, vipNameSvga, idText, roomStateView;
    public android.widget.ImageView levelIcon, vipGradeIcon, vipMedalIcon, idBackground, regionIcon, genderIcon, roleIcon;

    public ControlBarBinding(@NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rootView, android.view.View indicator0, com.zhpan.bannerview.BannerViewPager bannerPager1, com.zhpan.bannerview.BannerViewPager bannerPager2, androidx.constraintlayout.widget.Group group3, androidx.constraintlayout.widget.Group group4, android.widget.ImageView image5, android.widget.ImageView image6, android.widget.ImageView image7, android.widget.ImageView image8, android.widget.ImageView image9, android.widget.LinearLayout linearLayout10, androidx.recyclerview.widget.RecyclerView recycler11, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout12) {
        this.rootView = rootView;
        this.indicator0 = indicator0;
        this.bannerPager1 = bannerPager1;
        this.bannerPager2 = bannerPager2;
        this.group3 = group3;
        this.group4 = group4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.linearLayout10 = linearLayout10;
        this.recycler11 = recycler11;
        this.smartRefreshLayout12 = smartRefreshLayout12;
        this.refreshLayout = rootView;
        this.recyclerView = recycler11;
        this.gameBanner = bannerPager2;
        this.entranceView = image5;
        this.headerView = image6;
        this.rankEntryLayout = linearLayout10;
        this.image2420 = null;
        this.image2497 = null;
        this.image2533 = null;
        this.image2698 = null;
        this.image2699 = null;
        this.image2700 = null;
        this.image2701 = null;
        this.image2702 = null;
        this.image2734 = null;
        this.linearLayout = null;
        this.actionView = null;
        this.activityBanner = bannerPager1;
        this.groupHighLightGift = group3;
        this.indicatorView = indicator0;
        this.image2577 = null;
        this.image2625 = null;
        this.image2669 = null;
        this.image2743 = null;
        this.image2744 = null;
        this.image2755 = null;
        this.svgaImageView = null;
        this.gradientText3581 = null;
        this.gradientText3644 = null;
        this.medalView = null;
    }

    public ControlBarBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView image2420, android.widget.ImageView image2497, android.widget.ImageView image2533, android.widget.ImageView image2698, android.widget.ImageView image2699, android.widget.ImageView image2700, android.widget.ImageView image2701, android.widget.ImageView image2702, android.widget.ImageView image2734, android.widget.LinearLayout linearLayout, android.widget.TextView actionView, android.widget.TextView activityBanner, com.noober.background.view.BLView groupHighLightGift) {
        this.rootView = rootView;
        this.indicator0 = null;
        this.bannerPager1 = null;
        this.bannerPager2 = null;
        this.group3 = null;
        this.group4 = null;
        this.image5 = null;
        this.image6 = null;
        this.image7 = null;
        this.image8 = null;
        this.image9 = null;
        this.linearLayout10 = null;
        this.recycler11 = null;
        this.smartRefreshLayout12 = null;
        this.image2420 = image2420;
        this.image2497 = image2497;
        this.image2533 = image2533;
        this.image2698 = image2698;
        this.image2699 = image2699;
        this.image2700 = image2700;
        this.image2701 = image2701;
        this.image2702 = image2702;
        this.image2734 = image2734;
        this.linearLayout = linearLayout;
        this.actionView = actionView;
        this.activityBanner = activityBanner;
        this.groupHighLightGift = groupHighLightGift;
        this.clItem = rootView;
        this.ivCoin = image2420;
        this.ivCover = image2497;
        this.ivLevel = image2533;
        this.ivCombo = image2698;
        this.ivEffect = image2699;
        this.ivFullServer = image2700;
        this.ivMusic = image2701;
        this.ivThree = image2702;
        this.ivType = image2734;
        this.llTags = linearLayout;
        this.tvName = actionView;
        this.tvPrice = activityBanner;
        this.vSelect = groupHighLightGift;
        this.indicatorView = null;
        this.image2577 = null;
        this.image2625 = null;
        this.image2669 = null;
        this.image2743 = null;
        this.image2744 = null;
        this.image2755 = null;
        this.svgaImageView = null;
        this.gradientText3581 = null;
        this.gradientText3644 = null;
        this.medalView = null;
    }

    public ControlBarBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout activityBanner, android.widget.ImageView groupHighLightGift, android.widget.ImageView indicatorView, android.widget.ImageView image2577, android.widget.ImageView image2625, android.widget.ImageView image2669, android.widget.ImageView image2743, android.widget.ImageView image2744, android.widget.ImageView image2755, com.opensource.svgaplayer.SVGAImageView svgaImageView, com.nw.nawa.voice.weight.GradientTextView gradientText3581, android.widget.TextView actionView, com.nw.nawa.voice.weight.GradientTextView gradientText3644) {
        this.rootView = rootView;
        this.indicator0 = null;
        this.bannerPager1 = null;
        this.bannerPager2 = null;
        this.group3 = null;
        this.group4 = null;
        this.image5 = null;
        this.image6 = null;
        this.image7 = null;
        this.image8 = null;
        this.image9 = null;
        this.linearLayout10 = null;
        this.recycler11 = null;
        this.smartRefreshLayout12 = null;
        this.image2420 = null;
        this.image2497 = null;
        this.image2533 = null;
        this.image2698 = null;
        this.image2699 = null;
        this.image2700 = null;
        this.image2701 = null;
        this.image2702 = null;
        this.image2734 = null;
        this.linearLayout = null;
        this.actionView = actionView;
        this.activityBanner = activityBanner;
        this.groupHighLightGift = groupHighLightGift;
        this.indicatorView = indicatorView;
        this.image2577 = image2577;
        this.image2625 = image2625;
        this.image2669 = image2669;
        this.image2743 = image2743;
        this.image2744 = image2744;
        this.image2755 = image2755;
        this.svgaImageView = svgaImageView;
        this.gradientText3581 = gradientText3581;
        this.gradientText3644 = gradientText3644;
        this.medalView = actionView;
        this.layoutAllRoot = rootView;
        this.headWear = activityBanner;
        this.vipGradeIcon = groupHighLightGift;
        this.regionIcon = indicatorView;
        this.roleIcon = image2577;
        this.roomStateView = image2625;
        this.genderIcon = image2669;
        this.idBackground = image2743;
        this.vipMedalIcon = image2744;
        this.levelIcon = image2755;
        this.vipNameSvga = svgaImageView;
        this.idText = gradientText3581;
        this.nickName = actionView;
        this.vipNameText = gradientText3644;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.control_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static ControlBarBinding bind(@NonNull View rootView) {
        android.view.View indicator0 = ViewBindings.findChildViewById(rootView, R.id.indicator0);
        com.zhpan.bannerview.BannerViewPager bannerPager1 = ViewBindings.findChildViewById(rootView, R.id.banner_pager1);
        com.zhpan.bannerview.BannerViewPager bannerPager2 = ViewBindings.findChildViewById(rootView, R.id.banner_pager2);
        androidx.constraintlayout.widget.Group group3 = ViewBindings.findChildViewById(rootView, R.id.group3);
        androidx.constraintlayout.widget.Group group4 = ViewBindings.findChildViewById(rootView, R.id.group4);
        android.widget.ImageView image5 = ViewBindings.findChildViewById(rootView, R.id.image5);
        android.widget.ImageView image6 = ViewBindings.findChildViewById(rootView, R.id.image6);
        android.widget.ImageView image7 = ViewBindings.findChildViewById(rootView, R.id.image7);
        android.widget.ImageView image8 = ViewBindings.findChildViewById(rootView, R.id.image8);
        android.widget.ImageView image9 = ViewBindings.findChildViewById(rootView, R.id.image9);
        android.widget.LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, R.id.linear_layout10);
        androidx.recyclerview.widget.RecyclerView recycler11 = ViewBindings.findChildViewById(rootView, R.id.recycler11);
        com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout12 = ViewBindings.findChildViewById(rootView, R.id.smart_refresh_layout12);
        ControlBarBinding binding = new ControlBarBinding((com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView, indicator0, bannerPager1, bannerPager2, group3, group4, image5, image6, image7, image8, image9, linearLayout10, recycler11, smartRefreshLayout12);
        binding.stateView = ViewBindings.findChildViewById(rootView, R.id.state_view);
        binding.titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout != null) {
            binding.refreshLayout = refreshLayout;
        }
        binding.etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
