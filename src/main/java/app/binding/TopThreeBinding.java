package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class TopThreeBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final android.view.View rootView;

    public final android.widget.ImageView ivMenu;

    public final android.widget.ImageView ivLock;

    public final android.widget.ImageView ivGift;

    public final android.widget.ImageView ivMessage;

    public final android.widget.ImageView ivMic;

    public final android.widget.ImageView ivMusic;

    public final android.widget.ImageView ivMute;

    public final android.view.View ivFollowAndJoin;

    public final android.widget.ImageView image2511;

    public final android.widget.ImageView leftIconIv;

    public final android.widget.ImageView leftBackgroundImg;

    public final android.widget.ImageView rightIconIv;

    public final android.widget.ImageView rightBackgroundImg;

    public final app.binding.RankItemBinding rankItemBinding8;

    public final app.binding.RankItemBinding rankItemBinding9;

    public final android.widget.LinearLayout maxRankLayout;

    public final com.opensource.svgaplayer.SVGAImageView svga;

    public final com.nw.nawa.voice.weight.GradientTextView nameTv;

    public final com.nw.nawa.voice.weight.GradientTextView scoreTv;

    public final android.widget.TextView textView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.noober.background.view.BLTextView titleView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.airbnb.lottie.LottieAnimationView lottieView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View lottieFollowAndJoin;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View llRoomLevel;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivRefresh;

    /** The room's info bar (VoiceRoomFragment's info view): set by the constructor that takes its views, null otherwise. */
    public android.view.View container, flFollowAndJoin, llRoomPage, ivShare;
    /** The bottom bar's unread dot (the bar constructor's last view). */
    public android.view.View vDot;
    public android.widget.ImageView ivBg, ivCover, ivLevel;
    public android.widget.TextView tvContribution, tvRoomId, tvTitle;
    public com.noober.background.view.BLTextView tvFollow, tvOnlineNum;
    /** The room panel's network delay text (RoomEventObserver), when the layout has it. */
    public com.noober.background.view.BLTextView tvDelay;
    public androidx.recyclerview.widget.RecyclerView rvMembers;

    public TopThreeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout flInfo, android.widget.ImageView ivBg, android.widget.ImageView ivCover, android.widget.ImageView ivFrame, android.widget.ImageView ivLevel, android.widget.ImageView ivMore, com.noober.background.view.BLLinearLayout llFollow, com.noober.background.view.BLLinearLayout llInfo, com.airbnb.lottie.LottieAnimationView lottieFollow, androidx.recyclerview.widget.RecyclerView rvMembers, android.widget.TextView tvContribution, android.widget.TextView tvRoomId, com.noober.background.view.BLTextView tvFollow, com.noober.background.view.BLTextView tvOnline, android.widget.TextView tvTitle) {
        this(rootView, ivFrame, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.container = rootView;
        this.flFollowAndJoin = flInfo;
        this.ivBg = ivBg;
        this.ivRefresh = ivBg;
        this.ivCover = ivCover;
        this.ivLevel = ivLevel;
        this.ivShare = ivMore;
        this.llRoomLevel = llFollow;
        this.llRoomPage = llInfo;
        this.lottieFollowAndJoin = lottieFollow;
        this.rvMembers = rvMembers;
        this.tvContribution = tvContribution;
        this.tvRoomId = tvRoomId;
        this.tvFollow = tvFollow;
        this.tvOnlineNum = tvOnline;
        this.tvTitle = tvTitle;
    }

    public TopThreeBinding(@NonNull android.widget.LinearLayout rootView, android.widget.ImageView ivMenu, android.widget.ImageView ivLock, android.widget.ImageView ivGift, android.widget.ImageView ivMessage, android.widget.ImageView ivMic, android.widget.ImageView ivMusic, android.widget.ImageView ivMute, android.view.View ivFollowAndJoin, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.ivLock = ivLock;
        this.ivGift = ivGift;
        this.ivMessage = ivMessage;
        this.ivMic = ivMic;
        this.ivMusic = ivMusic;
        this.ivMute = ivMute;
        this.ivFollowAndJoin = ivFollowAndJoin;
        this.vDot = ivFollowAndJoin;
        this.image2511 = null;
        this.leftIconIv = null;
        this.leftBackgroundImg = null;
        this.rightIconIv = null;
        this.rightBackgroundImg = null;
        this.rankItemBinding8 = null;
        this.rankItemBinding9 = null;
        this.maxRankLayout = null;
        this.svga = null;
        this.nameTv = null;
        this.scoreTv = null;
        this.textView = null;
    }

    /** The top three of a rank (set by the constructor below, null otherwise). */
    public android.widget.ImageView ivAvatar, ivCharmLevel, ivCountry, ivBackground, ivGender, ivIdIcon, ivVipMedal, ivWealthLevel;
    public app.binding.RankItemBinding itemSecond, itemThird;
    public android.widget.LinearLayout llMedals;
    public com.opensource.svgaplayer.SVGAImageView svgaNick;
    public com.nw.nawa.voice.weight.GradientTextView tvNick, tvId;

    public TopThreeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivFollowAndJoin, android.widget.ImageView ivLock, android.widget.ImageView ivMute, android.widget.ImageView image2511, android.widget.ImageView leftIconIv, android.widget.ImageView leftBackgroundImg, android.widget.ImageView rightIconIv, android.widget.ImageView rightBackgroundImg, app.binding.RankItemBinding rankItemBinding8, app.binding.RankItemBinding rankItemBinding9, android.widget.LinearLayout maxRankLayout, com.opensource.svgaplayer.SVGAImageView svga, com.nw.nawa.voice.weight.GradientTextView nameTv, com.nw.nawa.voice.weight.GradientTextView scoreTv, android.widget.TextView textView) {
        this.variant = 0;
        this.rootView = rootView;
        this.ivMenu = null;
        this.ivLock = ivLock;
        this.ivGift = null;
        this.ivMessage = null;
        this.ivMic = null;
        this.ivMusic = null;
        this.ivMute = ivMute;
        this.ivFollowAndJoin = ivFollowAndJoin;
        this.image2511 = image2511;
        this.leftIconIv = leftIconIv;
        this.leftBackgroundImg = leftBackgroundImg;
        this.rightIconIv = rightIconIv;
        this.rightBackgroundImg = rightBackgroundImg;
        this.rankItemBinding8 = rankItemBinding8;
        this.rankItemBinding9 = rankItemBinding9;
        this.maxRankLayout = maxRankLayout;
        this.svga = svga;
        this.nameTv = nameTv;
        this.scoreTv = scoreTv;
        this.textView = textView;
        // The top three of a rank (RankDetailViewHolder), under the names TopThreeRankAdapter reads.
        this.ivAvatar = ivFollowAndJoin;
        this.ivCharmLevel = ivLock;
        this.ivCountry = ivMute;
        this.ivBackground = image2511;
        this.ivGender = leftIconIv;
        this.ivIdIcon = leftBackgroundImg;
        this.ivVipMedal = rightIconIv;
        this.ivWealthLevel = rightBackgroundImg;
        this.itemSecond = rankItemBinding8;
        this.itemThird = rankItemBinding9;
        this.llMedals = maxRankLayout;
        this.svgaNick = svga;
        this.tvNick = nameTv;
        this.tvId = scoreTv;
        this.tvTitle = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.top_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static TopThreeBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivMenu = ViewBindings.findChildViewById(rootView, R.id.iv_menu);
        android.widget.ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_voice);
        android.widget.ImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift_2);
        android.widget.ImageView ivMessage = ViewBindings.findChildViewById(rootView, R.id.iv_message);
        android.widget.ImageView ivMic = ViewBindings.findChildViewById(rootView, R.id.iv_record);
        android.widget.ImageView ivMusic = ViewBindings.findChildViewById(rootView, R.id.iv_music_2);
        android.widget.ImageView ivMute = ViewBindings.findChildViewById(rootView, R.id.iv_emoji);
        android.view.View ivFollowAndJoin = ViewBindings.findChildViewById(rootView, R.id.iv_follow_and_join);
        TopThreeBinding binding = new TopThreeBinding((android.widget.LinearLayout) rootView, ivMenu, ivLock, ivGift, ivMessage, ivMic, ivMusic, ivMute, ivFollowAndJoin, 5);
        binding.titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        binding.lottieView = ViewBindings.findChildViewById(rootView, R.id.lottie_view);
        binding.lottieFollowAndJoin = ViewBindings.findChildViewById(rootView, R.id.lottie_follow_and_join);
        binding.llRoomLevel = ViewBindings.findChildViewById(rootView, R.id.ll_room_level);
        binding.ivRefresh = ViewBindings.findChildViewById(rootView, R.id.iv_refresh);
        binding.tvDelay = ViewBindings.findChildViewById(rootView, R.id.tv_delay);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
