package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class BadgeBinding2 implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public int variant;

    @NonNull
    public final android.view.View rootView;

    public final com.noober.background.view.BLConstraintLayout blconstraintLayout1998;

    public final android.widget.ImageView image2436;

    public final android.widget.ImageView image2527;

    public final android.widget.ImageView image2619;

    public final android.widget.ProgressBar progressBar3143;

    public final android.widget.TextView text3515;

    public final android.widget.TextView text3598;

    public final android.widget.TextView text3601;

    public final android.widget.ImageView image2307;

    public final android.widget.ImageView image2501;

    public final android.widget.ImageView image2503;

    public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar roundCornerProgressBar3127;

    public final android.widget.TextView text3564;

    public final android.widget.TextView text3567;

    public final android.widget.TextView text3664;

    public final android.widget.TextView text3798;

    public android.widget.ImageView fifthView;

    public final android.widget.LinearLayout laborContainer;

    public android.view.View thirdView;

    public final android.widget.TextView firstText;

    public final android.widget.TextView secondText;

    public final com.tencent.qgame.animplayer.AnimView animView;

    public final com.tencent.qgame.animplayer.AnimView cardLayout;

    public final com.tencent.qgame.animplayer.AnimView thirdAnim;

    public android.widget.ImageView firstView;

    public final android.widget.ImageView pauseBtn;

    public final android.widget.ImageView playListBtn;

    public final android.widget.ImageView lyricsBtn;

    public final android.widget.ImageView backgroundBtn;

    public final android.widget.ImageView permissionBtn;

    public final android.widget.ImageView speakerCloseBtn;

    public final android.widget.ImageView musicList;

    public final android.widget.ImageView sourceLoopBtn;

    public final android.widget.SeekBar seekBar;

    public final android.widget.SeekBar speakerSeekBar;

    public final android.widget.TextView musicName;

    public final android.widget.TextView musicNameDup;

    public final android.widget.TextView performerName;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivIcon;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View sixthView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View seventhView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView secondView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView fourthView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.FrameLayout container;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView laborIcon;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView idText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView laborNameText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView playModeIcon;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView volumeIcon;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.SeekBar volumeSeekBar;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View wallClock;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView icon;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivLevel;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public org.libpag.PAGView pagBanner;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivAvatar;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvNick;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View clUserInfo;
    public android.widget.TextView tvRewardLabel, tvRewardValue;
    public android.widget.ImageView ivReward;

    /** The parts a component was made from (RoomGiftOverlay.get): no views, only the parts, in order. */
    public Object[] parts;

    /** The event store a metrics reset clears. */
    public Object store;

    public BadgeBinding2(Object... parts) {
        this((androidx.constraintlayout.widget.ConstraintLayout) null, (com.noober.background.view.BLConstraintLayout) null, null, null, null, null, null, null, null);
        this.parts = parts;
    }

    public BadgeBinding2(@NonNull View rootView, com.noober.background.view.BLConstraintLayout blconstraintLayout1998, android.widget.ImageView image2436, android.widget.ImageView image2527, android.widget.ImageView image2619, android.widget.ProgressBar progressBar3143, android.widget.TextView text3515, android.widget.TextView text3598, android.widget.TextView text3601) {
        this.variant = 0;
        this.rootView = rootView;
        this.blconstraintLayout1998 = blconstraintLayout1998;
        this.image2436 = image2436;
        this.image2527 = image2527;
        this.image2619 = image2619;
        this.progressBar3143 = progressBar3143;
        this.text3515 = text3515;
        this.text3598 = text3598;
        this.text3601 = text3601;
        this.image2307 = null;
        this.image2501 = null;
        this.image2503 = null;
        this.roundCornerProgressBar3127 = null;
        this.text3564 = null;
        this.text3567 = null;
        this.text3664 = null;
        this.text3798 = null;
        this.fifthView = null;
        this.laborContainer = null;
        this.thirdView = null;
        this.firstText = null;
        this.secondText = null;
        this.animView = null;
        this.cardLayout = null;
        this.thirdAnim = null;
        this.firstView = null;
        this.pauseBtn = null;
        this.playListBtn = null;
        this.lyricsBtn = null;
        this.backgroundBtn = null;
        this.permissionBtn = null;
        this.speakerCloseBtn = null;
        this.musicList = null;
        this.sourceLoopBtn = null;
        this.seekBar = null;
        this.speakerSeekBar = null;
        this.musicName = null;
        this.musicNameDup = null;
        this.performerName = null;
    }

    public BadgeBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView image2307, android.widget.ImageView image2501, android.widget.ImageView image2503, com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar roundCornerProgressBar3127, android.widget.TextView text3564, android.widget.TextView text3567, android.widget.TextView text3664, android.widget.TextView text3798, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.blconstraintLayout1998 = null;
        this.image2436 = null;
        this.image2527 = null;
        this.image2619 = null;
        this.progressBar3143 = null;
        this.text3515 = null;
        this.text3598 = null;
        this.text3601 = null;
        this.image2307 = image2307;
        this.image2501 = image2501;
        this.image2503 = image2503;
        this.roundCornerProgressBar3127 = roundCornerProgressBar3127;
        this.text3564 = text3564;
        this.text3567 = text3567;
        this.text3664 = text3664;
        this.text3798 = text3798;
        this.fifthView = null;
        this.laborContainer = null;
        this.thirdView = null;
        this.firstText = null;
        this.secondText = null;
        this.animView = null;
        this.cardLayout = null;
        this.thirdAnim = null;
        this.firstView = null;
        this.pauseBtn = null;
        this.playListBtn = null;
        this.lyricsBtn = null;
        this.backgroundBtn = null;
        this.permissionBtn = null;
        this.speakerCloseBtn = null;
        this.musicList = null;
        this.sourceLoopBtn = null;
        this.seekBar = null;
        this.speakerSeekBar = null;
        this.musicName = null;
        this.musicNameDup = null;
        this.performerName = null;
    }

    public BadgeBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView fifthView, android.widget.LinearLayout laborContainer, com.opensource.svgaplayer.SVGAImageView thirdView, android.widget.TextView firstText, android.widget.TextView secondText, com.tencent.qgame.animplayer.AnimView animView, com.tencent.qgame.animplayer.AnimView cardLayout, com.tencent.qgame.animplayer.AnimView thirdAnim) {
        this.variant = 0;
        this.rootView = rootView;
        this.blconstraintLayout1998 = null;
        this.image2436 = null;
        this.image2527 = null;
        this.image2619 = null;
        this.progressBar3143 = null;
        this.text3515 = null;
        this.text3598 = null;
        this.text3601 = null;
        this.image2307 = null;
        this.image2501 = null;
        this.image2503 = null;
        this.roundCornerProgressBar3127 = null;
        this.text3564 = null;
        this.text3567 = null;
        this.text3664 = null;
        this.text3798 = null;
        this.fifthView = fifthView;
        this.laborContainer = laborContainer;
        this.thirdView = thirdView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.animView = animView;
        this.cardLayout = cardLayout;
        this.thirdAnim = thirdAnim;
        this.sixthView = cardLayout; this.seventhView = thirdAnim; // the gift layer's players, as RoomGiftOverlay reads them
        this.firstView = fifthView;
        this.pauseBtn = null;
        this.playListBtn = null;
        this.lyricsBtn = null;
        this.backgroundBtn = null;
        this.permissionBtn = null;
        this.speakerCloseBtn = null;
        this.musicList = null;
        this.sourceLoopBtn = null;
        this.seekBar = null;
        this.speakerSeekBar = null;
        this.musicName = null;
        this.musicNameDup = null;
        this.performerName = null;
    }

    public BadgeBinding2(@NonNull android.widget.FrameLayout rootView, android.widget.ImageView pauseBtn, android.widget.ImageView playListBtn, android.widget.ImageView lyricsBtn, android.widget.ImageView backgroundBtn, android.widget.ImageView permissionBtn, android.widget.ImageView speakerCloseBtn, android.widget.ImageView musicList, android.widget.ImageView sourceLoopBtn, android.widget.SeekBar seekBar, android.widget.SeekBar speakerSeekBar, android.widget.TextView musicName, android.widget.TextView musicNameDup, android.widget.TextView performerName) {
        this.variant = 0;
        this.rootView = rootView;
        this.blconstraintLayout1998 = null;
        this.image2436 = null;
        this.image2527 = null;
        this.image2619 = null;
        this.progressBar3143 = null;
        this.text3515 = null;
        this.text3598 = null;
        this.text3601 = null;
        this.image2307 = null;
        this.image2501 = null;
        this.image2503 = null;
        this.roundCornerProgressBar3127 = null;
        this.text3564 = null;
        this.text3567 = null;
        this.text3664 = null;
        this.text3798 = null;
        this.fifthView = null;
        this.laborContainer = null;
        this.thirdView = null;
        this.firstText = null;
        this.secondText = null;
        this.animView = null;
        this.cardLayout = null;
        this.thirdAnim = null;
        this.firstView = null;
        this.pauseBtn = pauseBtn;
        this.playListBtn = playListBtn;
        this.lyricsBtn = lyricsBtn;
        this.backgroundBtn = backgroundBtn;
        this.permissionBtn = permissionBtn;
        this.speakerCloseBtn = speakerCloseBtn;
        this.musicList = musicList;
        this.sourceLoopBtn = sourceLoopBtn;
        this.seekBar = seekBar;
        this.speakerSeekBar = speakerSeekBar;
        this.musicName = musicName;
        this.musicNameDup = musicNameDup;
        this.performerName = performerName;
        // The play-mode button shows the mode, the volume-down button whether the music is heard, the speaker bar the volume.
        this.playModeIcon = permissionBtn;
        this.volumeIcon = sourceLoopBtn;
        this.volumeSeekBar = speakerSeekBar;
    }

    /** The room's bottom bar (VoiceRoomFragment.createBinding): the unread-message dot. */
    public View vDot;

    /** The room's bottom bar: its buttons under the names RoomGiftOverlay and RoomControlClickListener read. */
    public BadgeBinding2(@NonNull android.widget.LinearLayout rootView, android.widget.ImageView emoji, android.widget.ImageView input, android.widget.ImageView gift, android.widget.ImageView message, android.widget.ImageView mic, android.widget.ImageView setting, android.widget.ImageView speaker, View vDot, int variant) {
        this(rootView, null, null, null, null, null, null, null, null);
        firstView = input; secondView = emoji; thirdView = message; fourthView = setting;
        fifthView = gift; sixthView = speaker; seventhView = mic; this.vDot = vDot;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static BadgeBinding2 bind(@NonNull View rootView) {
        com.noober.background.view.BLConstraintLayout blconstraintLayout1998 = ViewBindings.findChildViewById(rootView, R.id.blconstraint_layout1998);
        android.widget.ImageView image2436 = ViewBindings.findChildViewById(rootView, R.id.iv_level_icon_2_bg);
        android.widget.ImageView image2527 = ViewBindings.findChildViewById(rootView, R.id.iv_left_avatar);
        android.widget.ImageView image2619 = ViewBindings.findChildViewById(rootView, R.id.iv_right_avatar);
        android.widget.ProgressBar progressBar3143 = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        android.widget.TextView text3515 = ViewBindings.findChildViewById(rootView, R.id.tv_cp_caption);
        android.widget.TextView text3598 = ViewBindings.findChildViewById(rootView, R.id.text3598);
        android.widget.TextView text3601 = ViewBindings.findChildViewById(rootView, R.id.text3601);
        BadgeBinding2 binding = new BadgeBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, blconstraintLayout1998, image2436, image2527, image2619, progressBar3143, text3515, text3598, text3601);
        binding.ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        binding.sixthView = ViewBindings.findChildViewById(rootView, R.id.sixth_view);
        binding.seventhView = ViewBindings.findChildViewById(rootView, R.id.seventh_view);
        binding.secondView = ViewBindings.findChildViewById(rootView, R.id.second_view);
        binding.fourthView = ViewBindings.findChildViewById(rootView, R.id.fourth_view);
        binding.container = ViewBindings.findChildViewById(rootView, R.id.container);
        binding.laborIcon = ViewBindings.findChildViewById(rootView, R.id.labor_icon);
        binding.idText = ViewBindings.findChildViewById(rootView, R.id.id_text);
        binding.laborNameText = ViewBindings.findChildViewById(rootView, R.id.labor_name_text);
        binding.playModeIcon = ViewBindings.findChildViewById(rootView, R.id.play_mode_icon);
        binding.volumeIcon = ViewBindings.findChildViewById(rootView, R.id.volume_icon);
        binding.volumeSeekBar = ViewBindings.findChildViewById(rootView, R.id.volume_seek_bar);
        binding.wallClock = ViewBindings.findChildViewById(rootView, R.id.wall_clock);
        binding.icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        binding.ivLevel = ViewBindings.findChildViewById(rootView, R.id.iv_level);
        binding.pagBanner = ViewBindings.findChildViewById(rootView, R.id.pag_banner);
        binding.ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        binding.tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_nick);
        binding.clUserInfo = ViewBindings.findChildViewById(rootView, R.id.cl_user_info);
        binding.tvRewardLabel = ViewBindings.findChildViewById(rootView, R.id.tv_reward_label);
        binding.ivReward = ViewBindings.findChildViewById(rootView, R.id.iv_reward);
        binding.tvRewardValue = ViewBindings.findChildViewById(rootView, R.id.tv_reward_value);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
