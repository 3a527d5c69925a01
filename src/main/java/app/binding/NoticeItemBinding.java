package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class NoticeItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.ImageView ivExpLevel;

    public final android.widget.ImageView ivRank;

    public final android.widget.ImageView ivRegion;

    public final android.widget.ImageView ivSex;

    public final android.widget.ImageView ivSvipBg;

    public final android.widget.ImageView ivSvipLevel;

    public final android.widget.ImageView layoutActEntry;

    public final android.view.View ivAvatar;

    public final android.view.View ivCharmLevel;

    public final android.widget.TextView tv_arrow;

    public final com.nw.nawa.voice.weight.GradientTextView tvNick;

    public final android.widget.TextView layoutOfficialEntry;

    public final android.widget.TextView textView;

    public final android.widget.TextView tvDescription;

    public final com.noober.background.view.BLTextView bLTextView;

    public final com.noober.background.view.BLView bLView;

    public final com.noober.background.view.BLView blview10;

    public final com.noober.background.view.BLView vHotBubble;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView medalView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View layoutVipEntry;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View layoutSysEntry;
    /** The message page's notice row (variant 3): the VIP-opened card and its parts, the official unread count, the notice dots. */
    public android.view.View layoutVipOpen;
    public android.widget.ImageView ivVipOpen;
    public android.view.View tvVipOpenTime;
    public android.view.View tvVipOpenTitle;
    public android.view.View tvOfficialUnread;
    public android.view.View vActNotice;
    public android.view.View vSysNotice;
    public android.view.View vVipOpen;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.opensource.svgaplayer.SVGAImageView svgaAvatarFrame;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvMedals;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.opensource.svgaplayer.SVGAImageView svgaVip;

    public NoticeItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivExpLevel, android.widget.ImageView ivRank, android.widget.ImageView ivRegion, android.widget.ImageView ivSex, android.widget.ImageView ivSvipBg, android.widget.ImageView ivSvipLevel, android.widget.ImageView layoutActEntry, com.opensource.svgaplayer.SVGAImageView ivAvatar, com.opensource.svgaplayer.SVGAImageView ivCharmLevel, android.widget.TextView tv_arrow, com.nw.nawa.voice.weight.GradientTextView tvNick, android.widget.TextView layoutOfficialEntry) {
        this.variant = 0;
        this.rootView = rootView;
        this.ivExpLevel = ivExpLevel;
        this.ivRank = ivRank;
        this.ivRegion = ivRegion;
        this.ivSex = ivSex;
        this.ivSvipBg = ivSvipBg;
        this.ivSvipLevel = ivSvipLevel;
        this.layoutActEntry = layoutActEntry;
        this.ivAvatar = ivAvatar;
        this.ivCharmLevel = ivCharmLevel;
        this.tv_arrow = tv_arrow;
        this.tvNick = tvNick;
        this.layoutOfficialEntry = layoutOfficialEntry;
        this.textView = null;
        this.tvDescription = null;
        this.bLTextView = null;
        this.bLView = null;
        this.blview10 = null;
        this.vHotBubble = null;
    }

    public NoticeItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLConstraintLayout ivAvatar, android.widget.ImageView ivCharmLevel, android.widget.ImageView ivExpLevel, android.widget.ImageView ivRank, android.widget.ImageView ivRegion, android.widget.ImageView ivSex, android.widget.TextView textView, android.widget.TextView tvDescription, com.noober.background.view.BLTextView bLTextView, com.noober.background.view.BLView bLView, com.noober.background.view.BLView blview10, com.noober.background.view.BLView vHotBubble, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivExpLevel = ivExpLevel;
        this.ivRank = ivRank;
        this.ivRegion = ivRegion;
        this.ivSex = ivSex;
        this.ivSvipBg = null;
        this.ivSvipLevel = null;
        // The notice row's activity and official entries, which ProfileViewHolder checks for (2131362321, 2131363579).
        this.layoutActEntry = variant == 3 ? rootView.findViewById(R.id.push_item_icon) : null;
        this.ivAvatar = ivAvatar;
        this.ivCharmLevel = ivCharmLevel;
        this.tv_arrow = null;
        this.tvNick = null;
        this.layoutOfficialEntry = variant == 3 ? rootView.findViewById(R.id.push_item_label) : null;
        this.textView = textView;
        this.tvDescription = tvDescription;
        this.bLTextView = bLTextView;
        this.bLView = bLView;
        this.blview10 = blview10;
        this.vHotBubble = vHotBubble;
        // The message page's notice row (ProfileViewHolder) reads the same views under these names.
        this.layoutVipOpen = ivAvatar;
        this.ivVipOpen = ivCharmLevel;
        this.layoutSysEntry = ivExpLevel;
        this.layoutVipEntry = ivRegion;
        this.tvVipOpenTime = textView;
        this.tvVipOpenTitle = tvDescription;
        this.tvOfficialUnread = bLTextView;
        this.vActNotice = bLView;
        this.vSysNotice = blview10;
        this.vVipOpen = vHotBubble;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_3ea5c37c2b98a566, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static NoticeItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivExpLevel = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        android.widget.ImageView ivRank = ViewBindings.findChildViewById(rootView, R.id.iv_charm_level);
        android.widget.ImageView ivRegion = ViewBindings.findChildViewById(rootView, R.id.iv_cover_overlay);
        android.widget.ImageView ivSex = ViewBindings.findChildViewById(rootView, R.id.app_3ea5c37c2b98a566_iv_level);
        android.widget.ImageView ivSvipBg = ViewBindings.findChildViewById(rootView, R.id.app_3ea5c37c2b98a566_iv_wadge);
        android.widget.ImageView ivSvipLevel = ViewBindings.findChildViewById(rootView, R.id.app_3ea5c37c2b98a566_iv_wadge_2);
        android.widget.ImageView layoutActEntry = ViewBindings.findChildViewById(rootView, R.id.iv_wealth_level);
        com.opensource.svgaplayer.SVGAImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.svga_l);
        com.opensource.svgaplayer.SVGAImageView ivCharmLevel = ViewBindings.findChildViewById(rootView, R.id.svga_r);
        android.widget.TextView tv_arrow = ViewBindings.findChildViewById(rootView, R.id.tv_arrow);
        com.nw.nawa.voice.weight.GradientTextView tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
        android.widget.TextView layoutOfficialEntry = ViewBindings.findChildViewById(rootView, R.id.tv_receiver);
        NoticeItemBinding binding = new NoticeItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivExpLevel, ivRank, ivRegion, ivSex, ivSvipBg, ivSvipLevel, layoutActEntry, ivAvatar, ivCharmLevel, tv_arrow, tvNick, layoutOfficialEntry);
        binding.medalView = ViewBindings.findChildViewById(rootView, R.id.medal_view);
        binding.layoutVipEntry = ViewBindings.findChildViewById(rootView, R.id.layout_vip_entry);
        binding.layoutSysEntry = ViewBindings.findChildViewById(rootView, R.id.layout_sys_entry);
        binding.svgaAvatarFrame = ViewBindings.findChildViewById(rootView, R.id.svga_avatar_frame);
        binding.tvMedals = ViewBindings.findChildViewById(rootView, R.id.tv_medals);
        binding.svgaVip = ViewBindings.findChildViewById(rootView, R.id.svga_vip);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
