package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.view.View appBarLayout;

    @NonNull
    public final android.view.View toolbarTitle;

    @NonNull
    public final android.view.View toolbar;

    @NonNull
    public final android.view.View contentView;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.view.View headerImage;

    @NonNull
    public final android.view.View secondaryImage;

    @NonNull
    public final android.view.View pagView;

    @NonNull
    public final android.view.View topBarLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView visitorList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView photoList;

    @NonNull
    public final android.view.View actionLayout;

    @NonNull
    public final android.view.View navigationIcon;

    @NonNull
    public final android.view.View likeView;

    @NonNull
    public final android.widget.ImageView followIcon;

    @NonNull
    public final android.view.View blockLayout;

    @NonNull
    public final android.widget.TextView blockText;

    @NonNull
    public final android.view.View visitorText;

    @NonNull
    public final android.view.View medalText;

    @NonNull
    public final android.view.View moreArea;

    @NonNull
    public final android.view.View relationText;

    @NonNull
    public final android.view.View optionImage;

    @NonNull
    public final android.view.View extraImage;

    @NonNull
    public final android.view.View menuLayout;

    public ProfileBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.viewpager2.widget.ViewPager2 pager, com.google.android.material.tabs.TabLayout tabLayout, android.view.View appBarLayout, android.view.View toolbarTitle, android.view.View toolbar, android.view.View contentView, android.widget.ImageView avatarImage, android.view.View headerImage, android.view.View secondaryImage, android.view.View pagView, android.view.View topBarLayout, androidx.recyclerview.widget.RecyclerView visitorList, androidx.recyclerview.widget.RecyclerView photoList, android.view.View actionLayout, android.view.View navigationIcon, android.view.View likeView, android.widget.ImageView followIcon, android.view.View blockLayout, android.widget.TextView blockText, android.view.View visitorText, android.view.View medalText, android.view.View moreArea, android.view.View relationText, android.view.View optionImage, android.view.View extraImage, android.view.View menuLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.appBarLayout = appBarLayout;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
        this.contentView = contentView;
        this.avatarImage = avatarImage;
        this.headerImage = headerImage;
        this.secondaryImage = secondaryImage;
        this.pagView = pagView;
        this.topBarLayout = topBarLayout;
        this.visitorList = visitorList;
        this.photoList = photoList;
        this.actionLayout = actionLayout;
        this.navigationIcon = navigationIcon;
        this.likeView = likeView;
        this.followIcon = followIcon;
        this.blockLayout = blockLayout;
        this.blockText = blockText;
        this.visitorText = visitorText;
        this.medalText = medalText;
        this.moreArea = moreArea;
        this.relationText = relationText;
        this.optionImage = optionImage;
        this.extraImage = extraImage;
        this.menuLayout = menuLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        if (pager == null) {
            throw missing(rootView, R.id.pager);
        }
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tab_layout);
        }
        android.view.View appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
        if (appBarLayout == null) {
            throw missing(rootView, R.id.app_bar_layout);
        }
        android.view.View toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
        if (toolbarTitle == null) {
            throw missing(rootView, R.id.toolbar_title);
        }
        android.view.View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        android.view.View contentView = ViewBindings.findChildViewById(rootView, R.id.content_view);
        if (contentView == null) {
            throw missing(rootView, R.id.content_view);
        }
        android.widget.ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        if (avatarImage == null) {
            throw missing(rootView, R.id.avatar_image);
        }
        android.view.View headerImage = ViewBindings.findChildViewById(rootView, R.id.header_image);
        if (headerImage == null) {
            throw missing(rootView, R.id.header_image);
        }
        android.view.View secondaryImage = ViewBindings.findChildViewById(rootView, R.id.secondary_image);
        if (secondaryImage == null) {
            throw missing(rootView, R.id.secondary_image);
        }
        android.view.View pagView = ViewBindings.findChildViewById(rootView, R.id.pag_view);
        if (pagView == null) {
            throw missing(rootView, R.id.pag_view);
        }
        android.view.View topBarLayout = ViewBindings.findChildViewById(rootView, R.id.top_bar_layout);
        if (topBarLayout == null) {
            throw missing(rootView, R.id.top_bar_layout);
        }
        androidx.recyclerview.widget.RecyclerView visitorList = ViewBindings.findChildViewById(rootView, R.id.visitor_list);
        if (visitorList == null) {
            throw missing(rootView, R.id.visitor_list);
        }
        androidx.recyclerview.widget.RecyclerView photoList = ViewBindings.findChildViewById(rootView, R.id.photo_list);
        if (photoList == null) {
            throw missing(rootView, R.id.photo_list);
        }
        android.view.View actionLayout = ViewBindings.findChildViewById(rootView, R.id.action_layout);
        if (actionLayout == null) {
            throw missing(rootView, R.id.action_layout);
        }
        android.view.View navigationIcon = ViewBindings.findChildViewById(rootView, R.id.navigation_icon);
        if (navigationIcon == null) {
            throw missing(rootView, R.id.navigation_icon);
        }
        android.view.View likeView = ViewBindings.findChildViewById(rootView, R.id.like_view);
        if (likeView == null) {
            throw missing(rootView, R.id.like_view);
        }
        android.widget.ImageView followIcon = ViewBindings.findChildViewById(rootView, R.id.follow_icon);
        if (followIcon == null) {
            throw missing(rootView, R.id.follow_icon);
        }
        android.view.View blockLayout = ViewBindings.findChildViewById(rootView, R.id.block_layout);
        if (blockLayout == null) {
            throw missing(rootView, R.id.block_layout);
        }
        android.widget.TextView blockText = ViewBindings.findChildViewById(rootView, R.id.block_text);
        if (blockText == null) {
            throw missing(rootView, R.id.block_text);
        }
        android.view.View visitorText = ViewBindings.findChildViewById(rootView, R.id.visitor_text);
        if (visitorText == null) {
            throw missing(rootView, R.id.visitor_text);
        }
        android.view.View medalText = ViewBindings.findChildViewById(rootView, R.id.medal_text);
        if (medalText == null) {
            throw missing(rootView, R.id.medal_text);
        }
        android.view.View moreArea = ViewBindings.findChildViewById(rootView, R.id.more_area);
        if (moreArea == null) {
            throw missing(rootView, R.id.more_area);
        }
        android.view.View relationText = ViewBindings.findChildViewById(rootView, R.id.relation_text);
        if (relationText == null) {
            throw missing(rootView, R.id.relation_text);
        }
        android.view.View optionImage = ViewBindings.findChildViewById(rootView, R.id.option_image);
        if (optionImage == null) {
            throw missing(rootView, R.id.option_image);
        }
        android.view.View extraImage = ViewBindings.findChildViewById(rootView, R.id.extra_image);
        if (extraImage == null) {
            throw missing(rootView, R.id.extra_image);
        }
        android.view.View menuLayout = ViewBindings.findChildViewById(rootView, R.id.menu_layout);
        if (menuLayout == null) {
            throw missing(rootView, R.id.menu_layout);
        }
        return new ProfileBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, pager, tabLayout, appBarLayout, toolbarTitle, toolbar, contentView, avatarImage, headerImage, secondaryImage, pagView, topBarLayout, visitorList, photoList, actionLayout, navigationIcon, likeView, followIcon, blockLayout, blockText, visitorText, medalText, moreArea, relationText, optionImage, extraImage, menuLayout);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
