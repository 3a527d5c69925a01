package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public class GiftItemBinding3 implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView marqueeText;

    @NonNull
    public final android.view.View animSecondary;

    // The gift grid item (layout gift_item_binding3, SingleItemViewHolder): bind() fills these when
    // the views are there; null in the other layouts this binding holds.
    public android.widget.ImageView giftImage;
    public android.widget.ImageView memberIcon;
    public android.widget.ImageView svipIcon;
    public android.widget.ImageView subTypeIcon;
    public android.widget.TextView purseText;
    public android.widget.TextView nameText;
    public android.widget.TextView goldPriceText;
    public android.view.View selectedBg;
    public android.widget.ImageView levelIcon;
    public android.widget.ImageView agencyIcon;
    public android.view.View tagLayout;
    public android.widget.ImageView musicTag;
    public android.widget.ImageView threeTag;
    public android.widget.ImageView fullServerTag;
    public android.widget.ImageView comboTag;
    public android.widget.ImageView effectTag;
    public android.widget.ImageView upgradeTag;

    public GiftItemBinding3(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView marqueeText, android.view.View animSecondary) {
        this.rootView = rootView;
        this.marqueeText = marqueeText;
        this.animSecondary = animSecondary;
    }

    /** The user-list row (app.room.userlist.UserViewHolder): its content line is the marquee text. */
    public GiftItemBinding3(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, View flGiftAnime, View ivAvatar, View ivDecoration, View ivFrom, View ivGiftNumberAdd, View ivGiftNumberSingle, View ivLadderLevel, View ivRewardWith, View ivRewardWithout, View ivSplitNum, View svgaVip, View svgaWealth, View tvComes, android.widget.TextView tvContent, View tvStartLove, View tvUserName, View viewMask, View viewMaskBottom, View wvMic) {
        this(rootView, tvContent, flGiftAnime);
        // The room user list row (app.room.userlist.UserViewHolder, layout 0x7f0d014b): its
        // views under the names app.room.userlist.UserInfoAdapter binds.
        this.vipBackground = flGiftAnime;
        this.avatar = (android.widget.ImageView) ivAvatar;
        this.charmLevelIcon = (android.widget.ImageView) ivDecoration;
        // The follow icon, the room tag and the mode tag (the blacklist's remove) carry the ids the list's child clicks
        // listen on (UserListFragment: nsv_loading_spin2 follows, nsv_loading_spin enters the room, nsv_loading_spin4
        // removes from the blacklist); the holder's views under ivFrom, ivGiftNumberSingle and tvUserName show nothing.
        this.modeTag = rootView.findViewById(R.id.nsv_loading_spin4);
        this.countryFlag = (android.widget.ImageView) ivGiftNumberAdd;
        this.followIcon = rootView.findViewById(R.id.nsv_loading_spin2);
        this.genderIcon = (android.widget.ImageView) ivLadderLevel;
        this.idBadge = (android.widget.ImageView) ivRewardWith;
        this.vipMedal = (android.widget.ImageView) ivRewardWithout;
        this.experLevelIcon = (android.widget.ImageView) ivSplitNum;
        this.liveSvga = (com.opensource.svgaplayer.SVGAImageView) svgaVip;
        this.liveFrame = svgaVip;
        this.vipSvga = (com.opensource.svgaplayer.SVGAImageView) svgaWealth;
        this.nameView = (com.nw.nawa.voice.weight.GradientTextView) tvComes;
        this.medalView = tvContent;
        this.idView = (com.nw.nawa.voice.weight.GradientTextView) tvStartLove;
        this.roomTag = rootView.findViewById(R.id.nsv_loading_spin);
        this.onlineDot = viewMask;
        this.onlineBadge = viewMaskBottom;
        this.waveView = (com.nw.nawa.voice.weight.WaveView) wvMic;
    }

    /** The room user list row's views (the 19-view constructor); null in the other rows. */
    public View vipBackground, modeTag, liveFrame, onlineDot, onlineBadge;
    public android.widget.ImageView avatar, charmLevelIcon, countryFlag, followIcon, genderIcon, idBadge, vipMedal, experLevelIcon;
    public com.opensource.svgaplayer.SVGAImageView liveSvga, vipSvga;
    public com.nw.nawa.voice.weight.GradientTextView nameView, idView;
    public android.widget.TextView roomTag, medalView;
    public com.nw.nawa.voice.weight.WaveView waveView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gift_item_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static GiftItemBinding3 bind(@NonNull View rootView) {
        android.widget.TextView marqueeText = ViewBindings.findChildViewById(rootView, R.id.marquee_text);
        if (marqueeText == null) {
            throw missing(rootView, R.id.marquee_text);
        }
        android.view.View animSecondary = ViewBindings.findChildViewById(rootView, R.id.anim_secondary);
        if (animSecondary == null) {
            throw missing(rootView, R.id.anim_secondary);
        }
        GiftItemBinding3 binding = new GiftItemBinding3((androidx.constraintlayout.widget.ConstraintLayout) rootView, marqueeText, animSecondary);
        binding.giftImage = rootView.findViewById(R.id.gift_item_image);
        binding.memberIcon = rootView.findViewById(R.id.gift_item_member);
        binding.svipIcon = rootView.findViewById(R.id.gift_item_svip);
        binding.subTypeIcon = rootView.findViewById(R.id.gift_item_sub_type);
        binding.purseText = rootView.findViewById(R.id.gift_item_purse);
        binding.nameText = rootView.findViewById(R.id.gift_item_name);
        binding.goldPriceText = rootView.findViewById(R.id.gift_item_price);
        binding.selectedBg = rootView.findViewById(R.id.gift_item_selected);
        binding.levelIcon = rootView.findViewById(R.id.gift_item_level);
        binding.agencyIcon = rootView.findViewById(R.id.gift_item_agency);
        binding.tagLayout = rootView.findViewById(R.id.gift_item_tags);
        binding.musicTag = rootView.findViewById(R.id.gift_item_tag_music);
        binding.threeTag = rootView.findViewById(R.id.gift_item_tag_three);
        binding.fullServerTag = rootView.findViewById(R.id.gift_item_tag_full_server);
        binding.comboTag = rootView.findViewById(R.id.gift_item_tag_combo);
        binding.effectTag = rootView.findViewById(R.id.gift_item_tag_effect);
        binding.upgradeTag = rootView.findViewById(R.id.gift_item_tag_upgrade);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
