package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FamilyHeaderBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView backView;

    @NonNull
    public final android.widget.ImageView giftIcon;

    @NonNull
    public final android.widget.ImageView llSelect;

    @NonNull
    public final android.widget.ImageView receiverAvatar;

    @NonNull
    public final android.widget.ImageView senderAvatar;

    @NonNull
    public final android.widget.ImageView shareView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView descView;

    @NonNull
    public final android.widget.TextView tvDetail;

    @NonNull
    public final android.widget.TextView idView;

    @NonNull
    public final android.widget.TextView levelText;

    @NonNull
    public final android.widget.TextView tvJoin;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView memberCountView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager24012;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView cover;

    /** The names the family detail page gives the views of its layout (fragment_family_detail). */
    public android.widget.ImageView getLevelIcon() { return giftIcon; }
    public android.widget.ImageView getCoverView() { return llSelect; }
    public android.widget.ImageView getLevelBadgeView() { return receiverAvatar; }
    public android.widget.ImageView getEditView() { return senderAvatar; }
    public androidx.viewpager2.widget.ViewPager2 getPager() { return viewPager24012; }

    public FamilyHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView backView, android.widget.ImageView giftIcon, android.widget.ImageView llSelect, android.widget.ImageView receiverAvatar, android.widget.ImageView senderAvatar, android.widget.ImageView shareView, android.widget.ProgressBar progressBar, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView descView, android.widget.TextView tvDetail, android.widget.TextView idView, android.widget.TextView levelText, android.widget.TextView tvJoin, android.widget.TextView valueText, android.widget.TextView titleView, android.widget.TextView memberCountView, androidx.viewpager2.widget.ViewPager2 viewPager24012) {
        this.rootView = rootView;
        this.backView = backView;
        this.giftIcon = giftIcon;
        this.llSelect = llSelect;
        this.receiverAvatar = receiverAvatar;
        this.senderAvatar = senderAvatar;
        this.shareView = shareView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.descView = descView;
        this.tvDetail = tvDetail;
        this.idView = idView;
        this.levelText = levelText;
        this.tvJoin = tvJoin;
        this.valueText = valueText;
        this.titleView = titleView;
        this.memberCountView = memberCountView;
        this.viewPager24012 = viewPager24012;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.family_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static FamilyHeaderBinding bind(@NonNull View rootView) {
        android.widget.ImageView backView = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        android.widget.ImageView giftIcon = ViewBindings.findChildViewById(rootView, R.id.gift_icon);
        android.widget.ImageView llSelect = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
        android.widget.ImageView receiverAvatar = ViewBindings.findChildViewById(rootView, R.id.receiver_avatar);
        android.widget.ImageView senderAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_more);
        android.widget.ImageView shareView = ViewBindings.findChildViewById(rootView, R.id.iv_share);
        android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar_2);
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        android.widget.TextView descView = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
        android.widget.TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_detail);
        android.widget.TextView idView = ViewBindings.findChildViewById(rootView, R.id.id_view);
        android.widget.TextView levelText = ViewBindings.findChildViewById(rootView, R.id.level_text);
        android.widget.TextView tvJoin = ViewBindings.findChildViewById(rootView, R.id.tv_join);
        android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
        android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        android.widget.TextView memberCountView = ViewBindings.findChildViewById(rootView, R.id.tv_number);
        androidx.viewpager2.widget.ViewPager2 viewPager24012 = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        FamilyHeaderBinding binding = new FamilyHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backView, giftIcon, llSelect, receiverAvatar, senderAvatar, shareView, progressBar, tabLayout, descView, tvDetail, idView, levelText, tvJoin, valueText, titleView, memberCountView, viewPager24012);
        binding.cover = ViewBindings.findChildViewById(rootView, R.id.cover);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
