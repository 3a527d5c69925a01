package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class RankHistoryBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.view.View compactToggle;

    @NonNull
    public final android.view.View container;

    @NonNull
    public final android.view.View closeButton;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final android.view.View regionName;

    @NonNull
    public final android.view.View regionImage;

    @NonNull
    public final android.view.View ivCharmLevel;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvNick;

    @NonNull
    public final android.widget.ImageView ivCountryFlag;

    @NonNull
    public final android.widget.ImageView ivGender;

    @NonNull
    public final android.widget.TextView tvUserId;

    public RankHistoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.tabs.TabLayout tabLayout, android.view.View compactToggle, android.view.View container, android.view.View closeButton, androidx.viewpager2.widget.ViewPager2 pager, android.view.View regionName, android.view.View regionImage, android.view.View ivCharmLevel, android.widget.ImageView ivAvatar, android.widget.TextView tvNick, android.widget.ImageView ivCountryFlag, android.widget.ImageView ivGender, android.widget.TextView tvUserId) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.compactToggle = compactToggle;
        this.container = container;
        this.closeButton = closeButton;
        this.pager = pager;
        this.regionName = regionName;
        this.regionImage = regionImage;
        this.ivCharmLevel = ivCharmLevel;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.ivCountryFlag = ivCountryFlag;
        this.ivGender = ivGender;
        this.tvUserId = tvUserId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RankHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rank_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static RankHistoryBinding bind(@NonNull View rootView) {
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tab_layout);
        }
        android.view.View compactToggle = ViewBindings.findChildViewById(rootView, R.id.compact_toggle);
        if (compactToggle == null) {
            throw missing(rootView, R.id.compact_toggle);
        }
        android.view.View container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
            throw missing(rootView, R.id.container);
        }
        android.view.View closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) {
            throw missing(rootView, R.id.close_button);
        }
        androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        if (pager == null) {
            throw missing(rootView, R.id.pager);
        }
        android.view.View regionName = ViewBindings.findChildViewById(rootView, R.id.region_name);
        if (regionName == null) {
            throw missing(rootView, R.id.region_name);
        }
        android.view.View regionImage = ViewBindings.findChildViewById(rootView, R.id.region_image);
        if (regionImage == null) {
            throw missing(rootView, R.id.region_image);
        }
        android.view.View ivCharmLevel = ViewBindings.findChildViewById(rootView, R.id.iv_charm_level);
        if (ivCharmLevel == null) {
            throw missing(rootView, R.id.iv_charm_level);
        }
        android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        if (ivAvatar == null) {
            throw missing(rootView, R.id.iv_avatar);
        }
        android.widget.TextView tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_nick);
        if (tvNick == null) {
            throw missing(rootView, R.id.tv_nick);
        }
        android.widget.ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, R.id.iv_country_flag);
        if (ivCountryFlag == null) {
            throw missing(rootView, R.id.iv_country_flag);
        }
        android.widget.ImageView ivGender = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        if (ivGender == null) {
            throw missing(rootView, R.id.iv_gender);
        }
        android.widget.TextView tvUserId = ViewBindings.findChildViewById(rootView, R.id.tv_user_id);
        if (tvUserId == null) {
            throw missing(rootView, R.id.tv_user_id);
        }
        return new RankHistoryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tabLayout, compactToggle, container, closeButton, pager, regionName, regionImage, ivCharmLevel, ivAvatar, tvNick, ivCountryFlag, ivGender, tvUserId);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
