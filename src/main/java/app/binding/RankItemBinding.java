package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class RankItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final android.view.View rootView;

    public final android.widget.ImageView imgGenderAge;

    public final android.widget.ImageView imgOfficial;

    public final android.widget.ImageView imgDecoFirst;

    public final android.widget.ImageView imgDecoSecond;

    public final android.widget.ImageView imgHat;

    public final android.widget.ImageView imgHead;

    public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar;

    public final com.noober.background.view.BLTextView attentionView;

    public final com.noober.background.view.BLTextView tvSay;

    public final com.noober.background.view.BLTextView tvChat;

    public final android.widget.TextView tvNickname;

    public final android.widget.TextView tvAge;

    public final android.widget.TextView tvLevel;

    public final android.widget.TextView tvId;

    public final android.widget.ImageView avatar;

    public final android.widget.TextView nickText;

    public final android.widget.TextView rankText;

    public final android.widget.TextView totalText;

    public final android.widget.ImageView firstAvatar;

    public final android.view.View cancelButton;

    public final android.view.View confirmButton;

    public final android.widget.ImageView image2705;

    public final android.widget.LinearLayout linearLayout;

    public final android.widget.LinearLayout linearLayout2870;

    public final org.libpag.PAGView pAGView;

    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final android.widget.TextView expText;

    public final android.widget.TextView text3525;

    public final android.widget.TextView text3689;

    public final android.view.View childView;

    public final androidx.viewpager2.widget.ViewPager2 viewPager24012;

    public final com.noober.background.view.BLTextView followButton;

    public final android.widget.ImageView firstIv;

    public final android.widget.ImageView secondIv;

    public final android.widget.ImageView thirdIv;

    public final android.widget.ImageView fourthIv;

    public final android.widget.ImageView leftIconIv;

    public final android.widget.ImageView leftBackgroundImg;

    public final android.widget.ImageView rightIconIv;

    public final android.widget.ImageView rightBackgroundImg;

    /** The nick's SVGA effect: set by the rank-row constructor, and by bind() when the layout has one. */
    public com.opensource.svgaplayer.SVGAImageView svgaNick;

    public final android.widget.TextView scoreTv;

    public final com.nw.nawa.voice.weight.GradientTextView nameTv;

    public final android.widget.TextView marqueeTv;

    public final com.nw.nawa.voice.weight.GradientTextView giftTv;

    public final android.widget.TextView countTv;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView medalView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.noober.background.view.BLTextView mutualView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.noober.background.view.BLTextView joinView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View navView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.noober.background.view.BLTextView joinButton;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView levelName;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView total;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView rank;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView nick;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView marqueeText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView toggleButton;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView rateText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View firstNickSlot;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView secondIdSlot;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView firstIdText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView secondScoreSlot;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView secondAvatar;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView footerSlot;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView thirdIdSlot;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView firstScoreText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView secondNickSlot;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView thirdAvatar;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView sideAvatar;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView thirdNickSlot;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView thirdScoreSlot;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.nw.nawa.voice.weight.GradientTextView tvAppNo;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivCountry;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivExperLevel;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivCharmLevel;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivAvatar;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView mtvMedals;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivSvip;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivGender;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivVipMedal;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.nw.nawa.voice.weight.GradientTextView tvNick;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivIdIcon;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvDiffValue;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivRankIndex;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View toggle;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View icon;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivBadge;

    /**
     * A rank row's views under the names the rank adapters read (RankListAdapter's rows of the
     * marquee-row constructor; TopThreeRankAdapter's second and third places of bind()): set by
     * those two, null otherwise.
     */
    public android.view.View leadView, ivSign, tvMedals, ivMark, ivSymbol, ivEmblem;
    public android.widget.ImageView ivIcon;

    public RankItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView imgGenderAge, android.widget.ImageView imgOfficial, android.widget.ImageView imgDecoFirst, android.widget.ImageView imgDecoSecond, android.widget.ImageView imgHat, android.widget.ImageView imgHead, com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar, com.noober.background.view.BLTextView attentionView, com.noober.background.view.BLTextView tvSay, com.noober.background.view.BLTextView tvChat, android.widget.TextView tvNickname, android.widget.TextView tvAge, android.widget.TextView tvLevel, android.widget.TextView tvId) {
        this.variant = 0;
        this.rootView = rootView;
        this.imgGenderAge = imgGenderAge;
        this.imgOfficial = imgOfficial;
        this.imgDecoFirst = imgDecoFirst;
        this.imgDecoSecond = imgDecoSecond;
        this.imgHat = imgHat;
        this.imgHead = imgHead;
        this.progressBar = progressBar;
        this.attentionView = attentionView;
        this.tvSay = tvSay;
        this.tvChat = tvChat;
        this.tvNickname = tvNickname;
        this.tvAge = tvAge;
        this.tvLevel = tvLevel;
        this.tvId = tvId;
        // The room level row (RoomLevelTabAdapter, LambdaDispatcher kind 5) reads these views under these names.
        this.firstNickSlot = progressBar;
        this.firstIdText = tvLevel;
        this.secondIdSlot = tvNickname;
        this.secondScoreSlot = tvAge;
        this.secondAvatar = imgHead;
        this.footerSlot = imgDecoFirst;
        this.thirdIdSlot = imgDecoSecond;
        this.joinView = tvSay;
        // JoinButtonClickListener reads the same follow and join buttons as followButton and joinButton.
        this.joinButton = tvSay;
        this.mutualView = tvChat;
        this.navView = tvId;
        this.avatar = null;
        this.nickText = null;
        this.rankText = null;
        this.totalText = null;
        this.firstAvatar = null;
        this.cancelButton = null;
        this.confirmButton = null;
        this.image2705 = null;
        this.linearLayout = null;
        this.linearLayout2870 = null;
        this.pAGView = null;
        this.tabLayout = null;
        this.expText = null;
        this.text3525 = null;
        this.text3689 = null;
        this.childView = null;
        this.viewPager24012 = null;
        this.followButton = attentionView;
        this.firstIv = null;
        this.secondIv = null;
        this.thirdIv = null;
        this.fourthIv = null;
        this.leftIconIv = null;
        this.leftBackgroundImg = null;
        this.rightIconIv = null;
        this.rightBackgroundImg = null;
        this.svgaNick = null;
        this.scoreTv = null;
        this.nameTv = null;
        this.marqueeTv = null;
        this.giftTv = null;
        this.countTv = null;
    }

    public RankItemBinding(@NonNull android.widget.LinearLayout rootView, android.widget.ImageView avatar, android.widget.TextView nickText, android.widget.TextView rankText, android.widget.TextView totalText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imgGenderAge = null;
        this.imgOfficial = null;
        this.imgDecoFirst = null;
        this.imgDecoSecond = null;
        this.imgHat = null;
        this.imgHead = null;
        this.progressBar = null;
        this.attentionView = null;
        this.tvSay = null;
        this.tvChat = null;
        this.tvNickname = null;
        this.tvAge = null;
        this.tvLevel = null;
        this.tvId = null;
        this.avatar = avatar;
        this.nickText = nickText;
        this.rankText = rankText;
        this.totalText = totalText;
        // The bean and egg rank adapters read the same row views as nick, rank and total.
        this.nick = nickText;
        this.rank = rankText;
        this.total = totalText;
        this.firstAvatar = avatar;
        this.cancelButton = null;
        this.confirmButton = null;
        this.image2705 = null;
        this.linearLayout = null;
        this.linearLayout2870 = null;
        this.pAGView = null;
        this.tabLayout = null;
        this.expText = null;
        this.text3525 = null;
        this.text3689 = null;
        this.childView = null;
        this.viewPager24012 = null;
        this.followButton = null;
        this.firstIv = null;
        this.secondIv = null;
        this.thirdIv = null;
        this.fourthIv = null;
        this.leftIconIv = null;
        this.leftBackgroundImg = null;
        this.rightIconIv = null;
        this.rightBackgroundImg = null;
        this.svgaNick = null;
        this.scoreTv = null;
        this.nameTv = null;
        this.marqueeTv = null;
        this.giftTv = null;
        this.countTv = null;
    }

    public RankItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView avatar, android.widget.ImageView cancelButton, android.widget.ImageView confirmButton, android.widget.ImageView image2705, android.widget.LinearLayout linearLayout, android.widget.LinearLayout linearLayout2870, org.libpag.PAGView pAGView, com.google.android.material.tabs.TabLayout tabLayout, com.noober.background.view.BLTextView attentionView, android.widget.TextView expText, android.widget.TextView text3525, android.widget.TextView text3689, android.view.View childView, androidx.viewpager2.widget.ViewPager2 viewPager24012) {
        this.variant = 0;
        this.rootView = rootView;
        this.imgGenderAge = null;
        this.imgOfficial = null;
        this.imgDecoFirst = null;
        this.imgDecoSecond = null;
        this.imgHat = null;
        this.imgHead = null;
        this.progressBar = null;
        this.attentionView = attentionView;
        this.tvSay = null;
        this.tvChat = null;
        this.tvNickname = null;
        this.tvAge = null;
        this.tvLevel = null;
        this.tvId = null;
        this.avatar = avatar;
        this.nickText = null;
        this.rankText = null;
        this.totalText = null;
        this.firstAvatar = null;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.image2705 = image2705;
        this.linearLayout = linearLayout;
        this.linearLayout2870 = linearLayout2870;
        this.pAGView = pAGView;
        this.tabLayout = tabLayout;
        this.expText = expText;
        this.text3525 = text3525;
        this.text3689 = text3689;
        this.childView = childView;
        this.viewPager24012 = viewPager24012;
        this.followButton = attentionView;
        this.firstIv = null;
        this.secondIv = null;
        this.thirdIv = null;
        this.fourthIv = null;
        this.leftIconIv = null;
        this.leftBackgroundImg = null;
        this.rightIconIv = null;
        this.rightBackgroundImg = null;
        this.svgaNick = null;
        this.scoreTv = null;
        this.nameTv = null;
        this.marqueeTv = null;
        this.giftTv = null;
        this.countTv = null;
    }

    /** The lucky wheel's join tips (LuckyWheelJoinTipsDialog): the toggle (iv_type), cancel, confirm and the fee text (tv_content). */
    public RankItemBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, android.widget.ImageView toggleButton, com.noober.background.view.BLTextView cancelButton, android.widget.TextView confirmButton, android.widget.TextView rateText) {
        this.variant = 0;
        this.rootView = rootView;
        this.imgGenderAge = null;
        this.imgOfficial = null;
        this.imgDecoFirst = null;
        this.imgDecoSecond = null;
        this.imgHat = null;
        this.imgHead = null;
        this.progressBar = null;
        this.attentionView = null;
        this.tvSay = null;
        this.tvChat = null;
        this.tvNickname = null;
        this.tvAge = null;
        this.tvLevel = null;
        this.tvId = null;
        this.avatar = null;
        this.nickText = null;
        this.rankText = null;
        this.totalText = null;
        this.firstAvatar = null;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.image2705 = null;
        this.linearLayout = null;
        this.linearLayout2870 = null;
        this.pAGView = null;
        this.tabLayout = null;
        this.expText = null;
        this.text3525 = null;
        this.text3689 = null;
        this.childView = null;
        this.viewPager24012 = null;
        this.followButton = null;
        this.firstIv = null;
        this.secondIv = null;
        this.thirdIv = null;
        this.fourthIv = null;
        this.leftIconIv = null;
        this.leftBackgroundImg = null;
        this.rightIconIv = null;
        this.rightBackgroundImg = null;
        this.svgaNick = null;
        this.scoreTv = null;
        this.nameTv = null;
        this.marqueeTv = null;
        this.giftTv = null;
        this.countTv = null;
        this.toggleButton = toggleButton;
        this.toggle = toggleButton;
        this.rateText = rateText;
    }

    public RankItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView firstIv, android.widget.ImageView secondIv, android.widget.ImageView thirdIv, android.widget.ImageView fourthIv, android.widget.ImageView leftIconIv, android.widget.ImageView leftBackgroundImg, android.widget.ImageView rightIconIv, android.widget.ImageView rightBackgroundImg, com.opensource.svgaplayer.SVGAImageView svgaNick, android.widget.TextView scoreTv, com.nw.nawa.voice.weight.GradientTextView nameTv, android.widget.TextView marqueeTv, com.nw.nawa.voice.weight.GradientTextView giftTv, android.widget.TextView countTv) {
        this.variant = 0;
        this.rootView = rootView;
        this.imgGenderAge = null;
        this.imgOfficial = null;
        this.imgDecoFirst = null;
        this.imgDecoSecond = null;
        this.imgHat = null;
        this.imgHead = null;
        this.progressBar = null;
        this.attentionView = null;
        this.tvSay = null;
        this.tvChat = null;
        this.tvNickname = null;
        this.tvAge = null;
        this.tvLevel = null;
        this.tvId = nameTv;
        this.avatar = null;
        this.nickText = null;
        this.rankText = null;
        this.totalText = null;
        this.firstAvatar = null;
        this.cancelButton = null;
        this.confirmButton = null;
        this.image2705 = null;
        this.linearLayout = null;
        this.linearLayout2870 = null;
        this.pAGView = null;
        this.tabLayout = null;
        this.expText = null;
        this.text3525 = null;
        this.text3689 = null;
        this.childView = null;
        this.viewPager24012 = null;
        this.followButton = null;
        this.firstIv = firstIv;
        this.secondIv = secondIv;
        this.thirdIv = thirdIv;
        this.fourthIv = fourthIv;
        this.leftIconIv = leftIconIv;
        this.leftBackgroundImg = leftBackgroundImg;
        this.rightIconIv = rightIconIv;
        this.rightBackgroundImg = rightBackgroundImg;
        this.svgaNick = svgaNick;
        this.scoreTv = scoreTv;
        this.nameTv = nameTv;
        this.marqueeTv = marqueeTv;
        this.giftTv = giftTv;
        this.countTv = countTv;
        // The rank row (MarqueeItemViewHolder): rank, avatar, charm and wealth levels, country,
        // SVIP mark, gender, VIP id icon and medal, nick, id, medals and the distance to the next.
        // The views by id as the other rank rows read them (RankTimeDetailFragment, AppRankItemDelegate):
        // 2131363644 (giftTv) holds the nick, 2131363581 (nameTv) the app number.
        this.leadView = countTv;
        this.ivAvatar = firstIv;
        this.ivBadge = secondIv;
        this.ivIcon = thirdIv;
        this.ivMark = fourthIv;
        this.ivGender = leftIconIv;
        this.ivSign = leftBackgroundImg;
        this.ivSymbol = rightIconIv;
        this.ivEmblem = rightBackgroundImg;
        this.tvNick = giftTv;
        this.tvMedals = marqueeTv;
        this.tvDiffValue = scoreTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static RankItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView imgGenderAge = ViewBindings.findChildViewById(rootView, R.id.img_gender_age);
        android.widget.ImageView imgOfficial = ViewBindings.findChildViewById(rootView, R.id.img_official);
        android.widget.ImageView imgDecoFirst = ViewBindings.findChildViewById(rootView, R.id.img_deco_first);
        android.widget.ImageView imgDecoSecond = ViewBindings.findChildViewById(rootView, R.id.img_deco_second);
        android.widget.ImageView imgHat = ViewBindings.findChildViewById(rootView, R.id.img_hat);
        android.widget.ImageView imgHead = ViewBindings.findChildViewById(rootView, R.id.img_head);
        com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        com.noober.background.view.BLTextView attentionView = ViewBindings.findChildViewById(rootView, R.id.attention_view);
        com.noober.background.view.BLTextView tvSay = ViewBindings.findChildViewById(rootView, R.id.tv_say);
        com.noober.background.view.BLTextView tvChat = ViewBindings.findChildViewById(rootView, R.id.tv_chat);
        android.widget.TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        android.widget.TextView tvAge = ViewBindings.findChildViewById(rootView, R.id.tv_age);
        android.widget.TextView tvLevel = ViewBindings.findChildViewById(rootView, R.id.tv_level);
        android.widget.TextView tvId = ViewBindings.findChildViewById(rootView, R.id.tv_id);
        if (tvId == null) tvId = ViewBindings.findChildViewById(rootView, R.id.tv_app_no);
        RankItemBinding binding = new RankItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imgGenderAge, imgOfficial, imgDecoFirst, imgDecoSecond, imgHat, imgHead, progressBar, attentionView, tvSay, tvChat, tvNickname, tvAge, tvLevel, tvId);
        binding.medalView = ViewBindings.findChildViewById(rootView, R.id.medal_view);
        binding.mutualView = orKept(ViewBindings.findChildViewById(rootView, R.id.mutual_view), binding.mutualView);
        binding.joinView = orKept(ViewBindings.findChildViewById(rootView, R.id.join_view), binding.joinView);
        binding.navView = orKept(ViewBindings.findChildViewById(rootView, R.id.nav_view), binding.navView);
        binding.joinButton = orKept(ViewBindings.findChildViewById(rootView, R.id.join_button), binding.joinButton);
        binding.levelName = ViewBindings.findChildViewById(rootView, R.id.level_name);
        binding.total = ViewBindings.findChildViewById(rootView, R.id.total);
        binding.rank = ViewBindings.findChildViewById(rootView, R.id.rank);
        binding.nick = ViewBindings.findChildViewById(rootView, R.id.nick);
        binding.marqueeText = ViewBindings.findChildViewById(rootView, R.id.marquee_text);
        binding.toggleButton = ViewBindings.findChildViewById(rootView, R.id.toggle_button);
        binding.rateText = ViewBindings.findChildViewById(rootView, R.id.rate_text);
        binding.firstNickSlot = orKept(ViewBindings.findChildViewById(rootView, R.id.first_nick_slot), binding.firstNickSlot);
        binding.secondIdSlot = orKept(ViewBindings.findChildViewById(rootView, R.id.second_id_slot), binding.secondIdSlot);
        binding.firstIdText = orKept(ViewBindings.findChildViewById(rootView, R.id.first_id_text), binding.firstIdText);
        binding.secondScoreSlot = orKept(ViewBindings.findChildViewById(rootView, R.id.second_score_slot), binding.secondScoreSlot);
        binding.secondAvatar = orKept(ViewBindings.findChildViewById(rootView, R.id.second_avatar), binding.secondAvatar);
        binding.footerSlot = orKept(ViewBindings.findChildViewById(rootView, R.id.footer_slot), binding.footerSlot);
        binding.thirdIdSlot = orKept(ViewBindings.findChildViewById(rootView, R.id.third_id_slot), binding.thirdIdSlot);
        binding.firstScoreText = ViewBindings.findChildViewById(rootView, R.id.first_score_text);
        binding.secondNickSlot = ViewBindings.findChildViewById(rootView, R.id.second_nick_slot);
        binding.thirdAvatar = ViewBindings.findChildViewById(rootView, R.id.third_avatar);
        binding.sideAvatar = ViewBindings.findChildViewById(rootView, R.id.side_avatar);
        binding.thirdNickSlot = ViewBindings.findChildViewById(rootView, R.id.third_nick_slot);
        binding.thirdScoreSlot = ViewBindings.findChildViewById(rootView, R.id.third_score_slot);
        binding.tvAppNo = ViewBindings.findChildViewById(rootView, R.id.tv_app_no);
        binding.ivCountry = ViewBindings.findChildViewById(rootView, R.id.iv_country);
        binding.ivExperLevel = ViewBindings.findChildViewById(rootView, R.id.iv_exper_level);
        binding.ivCharmLevel = ViewBindings.findChildViewById(rootView, R.id.iv_charm_level);
        binding.ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        binding.mtvMedals = ViewBindings.findChildViewById(rootView, R.id.mtv_medals);
        binding.ivSvip = ViewBindings.findChildViewById(rootView, R.id.iv_svip);
        binding.ivGender = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        binding.ivVipMedal = ViewBindings.findChildViewById(rootView, R.id.iv_vip_medal);
        binding.tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_nick);
        binding.ivIdIcon = ViewBindings.findChildViewById(rootView, R.id.iv_id_icon);
        binding.tvDiffValue = ViewBindings.findChildViewById(rootView, R.id.tv_diff_value);
        binding.ivRankIndex = ViewBindings.findChildViewById(rootView, R.id.iv_rank_index);
        binding.toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
        binding.icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        binding.ivBadge = ViewBindings.findChildViewById(rootView, R.id.iv_badge);
        binding.icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        binding.svgaNick = ViewBindings.findChildViewById(rootView, R.id.svga_nick);
        // A top place of a rank (TopThreeRankAdapter): country, wealth and charm levels, gender,
        // VIP medal, id icon and medals under the names it reads.
        binding.ivMark = binding.ivCountry;
        binding.leadView = binding.ivExperLevel;
        binding.ivIcon = binding.ivCharmLevel;
        binding.ivSign = binding.ivGender;
        binding.ivEmblem = binding.ivVipMedal;
        binding.ivSymbol = binding.ivIdIcon;
        binding.tvMedals = binding.mtvMedals;
        return binding;
    }

    private static <T extends View> T orKept(T found, T kept) {
        return found != null ? found : kept;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
