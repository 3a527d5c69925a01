package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class UserCardDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View flLaborName;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupFunction;

        public final android.widget.ImageView ivCharmBadge;

    public final android.widget.ImageView ivExpBadge;

    @NonNull
    public final android.view.View headWearView;

    @NonNull
    public final android.view.View ivCornerAction;

    @NonNull
    public final android.view.View ivIdentityAgent;

    @NonNull
    public final android.view.View ivIdentityFamily;

    @NonNull
    public final android.view.View ivIdentityHoney;

    @NonNull
    public final android.view.View ivTopAction;

    @NonNull
    public final android.view.View ivIdentityLive;

    @NonNull
    public final android.view.View ivIdentityPub;

    @NonNull
    public final android.view.View ivIdentityReceived;

    @NonNull
    public final android.widget.ImageView ivSocialState;

    @NonNull
    public final android.view.View ivFlippableFirst;

    @NonNull
    public final android.view.View ivOtherUserAction;

    @NonNull
    public final android.view.View ivQuickAction;

    @NonNull
    public final android.view.View ivIdentitySubAgent;

    @NonNull
    public final android.view.View ivIdentityTeam;

    @NonNull
    public final android.view.View ivExtraAction;

    @NonNull
    public final android.widget.ImageView ivLeftAvatar;

    @NonNull
    public final android.view.View ivFlippableSecond;

    @NonNull
    public final android.view.View ivTagFirst;

    @NonNull
    public final android.view.View ivTagSecond;

    @NonNull
    public final android.view.View ivTagThird;

    @NonNull
    public final android.view.View ivIndicator;

    @NonNull
    public final android.view.View ivHint;

    @NonNull
    public final android.view.View llTags;

    @NonNull
    public final android.view.View llDetails;

    @NonNull
    public final org.libpag.PAGView pagSymbol;

    @NonNull
    public final android.view.View pagSecondary;

    @NonNull
    public final android.view.View progressBar;

    @NonNull
    public final android.view.View scrollTags;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaEffect;

    @NonNull
    public final android.widget.TextView tvLabel;

    @NonNull
    public final android.widget.TextView tvCaption;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final com.nw.nawa.voice.weight.GradientTextView tvName;

    @NonNull
    public final android.widget.TextView tvNote;

    @NonNull
    public final android.widget.TextView tvMarquee;

    @NonNull
    public final com.noober.background.view.BLTextView tvSelfAction;

    @NonNull
    public final com.nw.nawa.voice.weight.GradientTextView tvSubName;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvMarqueeSecond;

    /** The medal line (tv_marquee_2) and the title line (tv_marquee_second), as the marquee views they are. */
    public final com.nw.nawa.voice.weight.MarqueeTextView medalMarquee;
    public final com.nw.nawa.voice.weight.MarqueeTextView titleMarquee;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.TextView tvValue;

    @NonNull
    public final android.widget.TextView tvDescription;

    @NonNull
    public final android.widget.TextView tvStatFirst;

    @NonNull
    public final android.widget.TextView tvStatSecond;

    @NonNull
    public final android.widget.TextView tvDetail;

    @NonNull
    public final android.widget.TextView tvStatThird;

    @NonNull
    public final android.widget.TextView tvStatFourth;

    @NonNull
    public final android.widget.TextView tvBottomAction;

    @NonNull
    public final android.widget.TextView tvFooterAction;

    @NonNull
    public final android.widget.TextView tvStatFifth;

    @NonNull
    public final android.view.View viewDecorFirst;

    @NonNull
    public final android.view.View viewDecorSecond;

    @NonNull
    public final android.view.View viewDecorThird;

    @NonNull
    public final android.view.View viewDecorFourth;

    @NonNull
    public final android.view.View viewDecorFifth;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public org.libpag.PAGView svSvipEffect;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivVipFrame;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivVipBadge;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivVipIcon;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public org.libpag.PAGView pagCp;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivLevelStart;

    /** The CP pair row (dispatch.LambdaDispatcher kind 3); bind() fills them when the views are there. */
    public android.widget.ImageView ivLevelEnd;
    public android.widget.TextView tvLevelName;
    public android.widget.TextView tvDays;
    public android.view.View groupDays;
    public android.widget.TextView tvRelationDesc;
    public android.widget.TextView tvProgress;
    public android.widget.ProgressBar progressRelation;
    public android.view.View layoutProgress;
    public android.widget.ImageView ivRightAvatar;
    public android.view.View layoutCp;
    public android.widget.ImageView ivCpBackground;
    public android.view.View layoutEmpty;

    /** The user's card rows (nick, id, region, gender, labor union, identities, medals, titles); bind() fills them when the views are there. */
    public android.widget.ImageView ivVipMedal;
    public com.nw.nawa.voice.weight.GradientTextView tvNick;
    public com.opensource.svgaplayer.SVGAImageView svgaNick;
    public com.nw.nawa.voice.weight.GradientTextView tvUserId;
    public android.widget.ImageView ivPrettyId;
    public android.widget.ImageView ivRegion;
    public android.widget.ImageView ivGender;
    public android.widget.TextView tvLaborId;
    public android.widget.TextView tvLaborName;
    public android.view.View llIdentity;
    public android.widget.TextView tvMedalCount;
    public android.view.View llMedal;
    public android.widget.TextView tvTitleCount;
    public android.view.View llTitle;

    public UserCardDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View flLaborName, android.view.View groupFunction, android.view.View ivCharmBadge, android.view.View ivExpBadge, android.view.View headWearView, android.view.View ivCornerAction, android.view.View ivIdentityAgent, android.view.View ivIdentityFamily, android.view.View ivIdentityHoney, android.view.View ivTopAction, android.view.View ivIdentityLive, android.view.View ivIdentityPub, android.view.View ivIdentityReceived, android.view.View ivSocialState, android.view.View ivFlippableFirst, android.view.View ivOtherUserAction, android.view.View ivQuickAction, android.view.View ivIdentitySubAgent, android.view.View ivIdentityTeam, android.view.View ivExtraAction, android.view.View ivGender, android.view.View ivFlippableSecond, android.view.View ivTagFirst, android.view.View ivTagSecond, android.view.View ivTagThird, android.view.View ivIndicator, android.view.View ivHint, android.view.View llTags, android.view.View llDetails, android.view.View pagSymbol, android.view.View pagSecondary, android.view.View progressBar, android.view.View scrollTags, com.opensource.svgaplayer.SVGAImageView svgaEffect, android.widget.TextView tvLabel, android.widget.TextView tvCaption, android.widget.TextView tvSubtitle, com.nw.nawa.voice.weight.GradientTextView tvName, android.widget.TextView tvNote, android.widget.TextView tvMarquee, com.noober.background.view.BLTextView tvSelfAction, com.nw.nawa.voice.weight.GradientTextView tvSubName, android.widget.TextView tvStatus, android.widget.TextView tvMarqueeSecond, android.widget.TextView tvCount, android.widget.TextView tvValue, android.widget.TextView tvDescription, android.widget.TextView tvStatFirst, android.widget.TextView tvStatSecond, android.widget.TextView tvDetail, android.widget.TextView tvStatThird, android.widget.TextView tvStatFourth, android.widget.TextView tvBottomAction, android.widget.TextView tvFooterAction, android.widget.TextView tvStatFifth, android.view.View viewDecorFirst, android.view.View viewDecorSecond, android.view.View viewDecorThird, android.view.View viewDecorFourth, android.view.View viewDecorFifth) {
        this.rootView = rootView;
        this.flLaborName = rootView.findViewById(R.id.fl_labor_name);
        this.groupFunction = (androidx.constraintlayout.widget.Group) groupFunction;
        this.ivCharmBadge = rootView.findViewById(R.id.iv_charm_badge);
        this.ivExpBadge = rootView.findViewById(R.id.iv_exp_badge);
        this.headWearView = headWearView;
        this.ivCornerAction = ivCornerAction;
        this.ivIdentityAgent = rootView.findViewById(R.id.iv_identity_agent);
        this.ivIdentityFamily = rootView.findViewById(R.id.iv_identity_family);
        this.ivIdentityHoney = rootView.findViewById(R.id.iv_identity_honey);
        this.ivTopAction = ivTopAction;
        this.ivIdentityLive = rootView.findViewById(R.id.iv_identity_live);
        this.ivIdentityPub = rootView.findViewById(R.id.iv_identity_pub);
        this.ivIdentityReceived = rootView.findViewById(R.id.iv_identity_received);
        this.ivSocialState = (android.widget.ImageView) ivSocialState;
        this.ivFlippableFirst = ivFlippableFirst;
        this.ivOtherUserAction = ivOtherUserAction;
        this.ivQuickAction = ivQuickAction;
        this.ivIdentitySubAgent = rootView.findViewById(R.id.iv_identity_sub_agent);
        this.ivIdentityTeam = rootView.findViewById(R.id.iv_identity_team);
        this.ivExtraAction = ivExtraAction;
        this.ivLeftAvatar = rootView.findViewById(R.id.iv_left_avatar);
        this.ivGender = (android.widget.ImageView) ivGender;
        this.ivFlippableSecond = ivFlippableSecond;
        this.ivTagFirst = ivTagFirst;
        this.ivTagSecond = ivTagSecond;
        this.ivTagThird = ivTagThird;
        this.ivIndicator = ivIndicator;
        this.ivHint = ivHint;
        this.llTags = llTags;
        this.llDetails = llDetails;
        this.pagSymbol = (org.libpag.PAGView) pagSymbol;
        this.pagSecondary = pagSecondary;
        this.progressBar = progressBar;
        this.scrollTags = scrollTags;
        this.svgaEffect = svgaEffect;
        this.tvLabel = tvLabel;
        this.tvCaption = tvCaption;
        this.tvSubtitle = tvSubtitle;
        this.tvName = tvName;
        this.tvNote = tvNote;
        this.tvMarquee = tvMarquee;
        this.tvSelfAction = tvSelfAction;
        this.tvSubName = tvSubName;
        this.tvStatus = tvStatus;
        this.tvMarqueeSecond = tvMarqueeSecond;
        this.medalMarquee = (com.nw.nawa.voice.weight.MarqueeTextView) tvMarquee;
        this.titleMarquee = (com.nw.nawa.voice.weight.MarqueeTextView) tvMarqueeSecond;
        this.tvCount = tvCount;
        this.tvValue = tvValue;
        this.tvDescription = tvDescription;
        this.tvStatFirst = tvStatFirst;
        this.tvStatSecond = tvStatSecond;
        this.tvDetail = tvDetail;
        this.tvStatThird = tvStatThird;
        this.tvStatFourth = tvStatFourth;
        this.tvBottomAction = tvBottomAction;
        this.tvFooterAction = tvFooterAction;
        this.tvStatFifth = tvStatFifth;
        this.viewDecorFirst = viewDecorFirst;
        this.viewDecorSecond = viewDecorSecond;
        this.viewDecorThird = viewDecorThird;
        this.viewDecorFourth = viewDecorFourth;
        this.viewDecorFifth = viewDecorFifth;
        // The views the dialog's lookups do not hand in are found under their own ids.
        this.svSvipEffect = ViewBindings.findChildViewById(rootView, R.id.sv_svip_effect);
        this.ivVipFrame = ViewBindings.findChildViewById(rootView, R.id.iv_vip_frame);
        this.ivVipBadge = ViewBindings.findChildViewById(rootView, R.id.iv_vip_badge);
        this.ivVipIcon = ViewBindings.findChildViewById(rootView, R.id.iv_vip_icon);
        this.pagCp = ViewBindings.findChildViewById(rootView, R.id.pag_cp);
        this.ivLevelStart = ViewBindings.findChildViewById(rootView, R.id.iv_level_start);
        this.ivLevelEnd = ViewBindings.findChildViewById(rootView, R.id.iv_level_end);
        this.tvLevelName = ViewBindings.findChildViewById(rootView, R.id.tv_level_name);
        this.tvDays = ViewBindings.findChildViewById(rootView, R.id.tv_days);
        this.groupDays = ViewBindings.findChildViewById(rootView, R.id.group_days);
        this.tvRelationDesc = ViewBindings.findChildViewById(rootView, R.id.tv_relation_desc);
        this.tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
        this.progressRelation = ViewBindings.findChildViewById(rootView, R.id.progress_relation);
        this.layoutProgress = ViewBindings.findChildViewById(rootView, R.id.layout_progress);
        this.ivRightAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_right_avatar);
        this.layoutCp = ViewBindings.findChildViewById(rootView, R.id.layout_cp);
        this.ivCpBackground = ViewBindings.findChildViewById(rootView, R.id.iv_cp_background);
        this.layoutEmpty = ViewBindings.findChildViewById(rootView, R.id.layout_empty);
        this.ivVipMedal = ViewBindings.findChildViewById(rootView, R.id.iv_vip_medal);
        this.tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_nick);
        this.svgaNick = ViewBindings.findChildViewById(rootView, R.id.svga_nick);
        this.tvUserId = ViewBindings.findChildViewById(rootView, R.id.tv_user_id);
        this.ivPrettyId = ViewBindings.findChildViewById(rootView, R.id.iv_pretty_id);
        this.ivRegion = ViewBindings.findChildViewById(rootView, R.id.iv_region);
        this.tvLaborId = ViewBindings.findChildViewById(rootView, R.id.tv_labor_id);
        this.tvLaborName = ViewBindings.findChildViewById(rootView, R.id.tv_labor_name);
        this.llIdentity = ViewBindings.findChildViewById(rootView, R.id.ll_identity);
        this.tvMedalCount = ViewBindings.findChildViewById(rootView, R.id.tv_medal_count);
        this.llMedal = ViewBindings.findChildViewById(rootView, R.id.ll_medal);
        this.tvTitleCount = ViewBindings.findChildViewById(rootView, R.id.tv_title_count);
        this.llTitle = ViewBindings.findChildViewById(rootView, R.id.ll_title);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._fragment_user_card_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static UserCardDialogBinding bind(@NonNull View rootView) {
        android.view.View flLaborName = ViewBindings.findChildViewById(rootView, R.id.fl_labor_name);
        android.view.View groupFunction = ViewBindings.findChildViewById(rootView, R.id.group_function);
        android.view.View ivCharmBadge = ViewBindings.findChildViewById(rootView, R.id.iv_charm_badge);
        android.view.View ivExpBadge = ViewBindings.findChildViewById(rootView, R.id.iv_exp_badge);
        android.view.View headWearView = ViewBindings.findChildViewById(rootView, R.id.head_wear_view);
        android.view.View ivCornerAction = ViewBindings.findChildViewById(rootView, R.id.iv_corner_action);
        android.view.View ivIdentityAgent = ViewBindings.findChildViewById(rootView, R.id.iv_identity_agent);
        android.view.View ivIdentityFamily = ViewBindings.findChildViewById(rootView, R.id.iv_identity_family);
        android.view.View ivIdentityHoney = ViewBindings.findChildViewById(rootView, R.id.iv_identity_honey);
        android.view.View ivTopAction = ViewBindings.findChildViewById(rootView, R.id.iv_top_action);
        android.view.View ivIdentityLive = ViewBindings.findChildViewById(rootView, R.id.iv_identity_live);
        android.view.View ivIdentityPub = ViewBindings.findChildViewById(rootView, R.id.iv_identity_pub);
        android.view.View ivIdentityReceived = ViewBindings.findChildViewById(rootView, R.id.iv_identity_received);
        android.view.View ivSocialState = ViewBindings.findChildViewById(rootView, R.id.iv_social_state);
        android.view.View ivFlippableFirst = ViewBindings.findChildViewById(rootView, R.id.iv_flippable_first);
        android.view.View ivOtherUserAction = ViewBindings.findChildViewById(rootView, R.id.iv_other_user_action);
        android.view.View ivQuickAction = ViewBindings.findChildViewById(rootView, R.id.iv_quick_action);
        android.view.View ivIdentitySubAgent = ViewBindings.findChildViewById(rootView, R.id.iv_identity_sub_agent);
        android.view.View ivIdentityTeam = ViewBindings.findChildViewById(rootView, R.id.iv_identity_team);
        android.view.View ivExtraAction = ViewBindings.findChildViewById(rootView, R.id.iv_extra_action);
        android.view.View ivGender = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        android.view.View ivFlippableSecond = ViewBindings.findChildViewById(rootView, R.id.iv_flippable_second);
        android.view.View ivTagFirst = ViewBindings.findChildViewById(rootView, R.id.iv_tag_first);
        android.view.View ivTagSecond = ViewBindings.findChildViewById(rootView, R.id.iv_tag_second);
        android.view.View ivTagThird = ViewBindings.findChildViewById(rootView, R.id.iv_tag_third);
        android.view.View ivIndicator = ViewBindings.findChildViewById(rootView, R.id.iv_indicator);
        android.view.View ivHint = ViewBindings.findChildViewById(rootView, R.id.iv_hint);
        android.view.View llTags = ViewBindings.findChildViewById(rootView, R.id.ll_tags);
        android.view.View llDetails = ViewBindings.findChildViewById(rootView, R.id.ll_details);
        android.view.View pagSymbol = ViewBindings.findChildViewById(rootView, R.id.pag_symbol);
        android.view.View pagSecondary = ViewBindings.findChildViewById(rootView, R.id.pag_secondary);
        android.view.View progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        android.view.View scrollTags = ViewBindings.findChildViewById(rootView, R.id.scroll_tags);
        com.opensource.svgaplayer.SVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, R.id.svga_vip);
        android.widget.TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_cp_label);
        android.widget.TextView tvCaption = ViewBindings.findChildViewById(rootView, R.id.tv_cp_caption);
        android.widget.TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_cp_subtitle);
        com.nw.nawa.voice.weight.GradientTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        android.widget.TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
        android.widget.TextView tvMarquee = ViewBindings.findChildViewById(rootView, R.id.tv_marquee_2);
        com.noober.background.view.BLTextView tvSelfAction = ViewBindings.findChildViewById(rootView, R.id.tv_self_action);
        com.nw.nawa.voice.weight.GradientTextView tvSubName = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        android.widget.TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
        android.widget.TextView tvMarqueeSecond = ViewBindings.findChildViewById(rootView, R.id.tv_marquee_second);
        android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_total);
        android.widget.TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_user_info_1);
        android.widget.TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_user_info_2);
        android.widget.TextView tvStatFirst = ViewBindings.findChildViewById(rootView, R.id.tv_user_stat_1);
        android.widget.TextView tvStatSecond = ViewBindings.findChildViewById(rootView, R.id.tv_user_stat_2);
        android.widget.TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_user_detail);
        android.widget.TextView tvStatThird = ViewBindings.findChildViewById(rootView, R.id.tv_user_stat_3);
        android.widget.TextView tvStatFourth = ViewBindings.findChildViewById(rootView, R.id.tv_user_stat_4);
        android.widget.TextView tvBottomAction = ViewBindings.findChildViewById(rootView, R.id.tv_user_bottom_action);
        android.widget.TextView tvFooterAction = ViewBindings.findChildViewById(rootView, R.id.tv_user_footer_action);
        android.widget.TextView tvStatFifth = ViewBindings.findChildViewById(rootView, R.id.tv_user_stat_5);
        android.view.View viewDecorFirst = ViewBindings.findChildViewById(rootView, R.id.view_decor);
        android.view.View viewDecorSecond = ViewBindings.findChildViewById(rootView, R.id.view_decor_second);
        android.view.View viewDecorThird = ViewBindings.findChildViewById(rootView, R.id.view_decor_third);
        android.view.View viewDecorFourth = ViewBindings.findChildViewById(rootView, R.id.view_exchange_line);
        android.view.View viewDecorFifth = ViewBindings.findChildViewById(rootView, R.id.view_decor_fifth);
        UserCardDialogBinding binding = new UserCardDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, flLaborName, groupFunction, ivCharmBadge, ivExpBadge, headWearView, ivCornerAction, ivIdentityAgent, ivIdentityFamily, ivIdentityHoney, ivTopAction, ivIdentityLive, ivIdentityPub, ivIdentityReceived, ivSocialState, ivFlippableFirst, ivOtherUserAction, ivQuickAction, ivIdentitySubAgent, ivIdentityTeam, ivExtraAction, ivGender, ivFlippableSecond, ivTagFirst, ivTagSecond, ivTagThird, ivIndicator, ivHint, llTags, llDetails, pagSymbol, pagSecondary, progressBar, scrollTags, svgaEffect, tvLabel, tvCaption, tvSubtitle, tvName, tvNote, tvMarquee, tvSelfAction, tvSubName, tvStatus, tvMarqueeSecond, tvCount, tvValue, tvDescription, tvStatFirst, tvStatSecond, tvDetail, tvStatThird, tvStatFourth, tvBottomAction, tvFooterAction, tvStatFifth, viewDecorFirst, viewDecorSecond, viewDecorThird, viewDecorFourth, viewDecorFifth);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
