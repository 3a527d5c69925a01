package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nw.nawa.voice.R;

/**
 * The views of the "me" tab (layout fragment_mine, MineFragment): the user's card, the counts with
 * their red dots, VIP and wallet, the menu entries and the title bar that fades in on scroll.
 */
public final class MineBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.nw.nawa.voice.weight.headwear.HeadWearView headWear;
    @NonNull
    public final com.nw.nawa.voice.weight.GradientTextView tvNick;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView nickSvga;
    @NonNull
    public final android.widget.ImageView ivGender;
    @NonNull
    public final android.widget.ImageView prettyIdView;
    @NonNull
    public final com.nw.nawa.voice.weight.GradientTextView tvUserId;
    @NonNull
    public final android.widget.ImageView ivRegion;
    @NonNull
    public final android.widget.ImageView expIcon;
    @NonNull
    public final android.widget.ImageView charmIcon;
    @NonNull
    public final org.libpag.PAGView pagSvip;
    @NonNull
    public final android.view.View layoutFollow;
    @NonNull
    public final android.view.View layoutFans;
    @NonNull
    public final android.view.View layoutVisitor;
    @NonNull
    public final android.view.View layoutLike;
    @NonNull
    public final android.widget.TextView tvFollowNum;
    @NonNull
    public final android.widget.TextView tvFansNum;
    @NonNull
    public final android.widget.TextView tvVisitorNum;
    @NonNull
    public final android.widget.TextView tvLikeNum;
    @NonNull
    public final android.view.View viewRedPointFans;
    @NonNull
    public final android.view.View viewRedPointVisitor;
    @NonNull
    public final android.view.View viewRedPointLike;
    @NonNull
    public final android.view.View vipEntry;

    /** The top background the theme config sets (ThemeAndVersionHandler). */
    public final android.widget.ImageView meTopNavBg;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final android.widget.TextView tvVipValidity;
    @NonNull
    public final android.view.View walletEntry;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.view.View svipEntry;
    @NonNull
    public final android.view.View mallEntry;
    @NonNull
    public final android.view.View medalEntry;
    @NonNull
    public final android.view.View familyEntry;
    @NonNull
    public final android.view.View anchorEntry;
    @NonNull
    public final android.view.View roomRewardEntry;
    @NonNull
    public final android.view.View editProfileEntry;
    @NonNull
    public final android.view.View languageEntry;
    @NonNull
    public final android.view.View prettyIdEntry;
    @NonNull
    public final android.view.View levelsEntry;
    @NonNull
    public final android.view.View feedbackEntry;
    @NonNull
    public final android.view.View settingsEntry;
    @NonNull
    public final android.view.View viewTitleBg;
    @NonNull
    public final android.widget.TextView tvTitleNick;

    private MineBinding(@NonNull View[] views) {
        this.rootView = (android.widget.FrameLayout) views[0];
        this.scrollView = (androidx.core.widget.NestedScrollView) views[1];
        this.headWear = (com.nw.nawa.voice.weight.headwear.HeadWearView) views[2];
        this.tvNick = (com.nw.nawa.voice.weight.GradientTextView) views[3];
        this.nickSvga = (com.opensource.svgaplayer.SVGAImageView) views[4];
        this.ivGender = (android.widget.ImageView) views[5];
        this.prettyIdView = (android.widget.ImageView) views[6];
        this.tvUserId = (com.nw.nawa.voice.weight.GradientTextView) views[7];
        this.ivRegion = (android.widget.ImageView) views[8];
        this.expIcon = (android.widget.ImageView) views[9];
        this.charmIcon = (android.widget.ImageView) views[10];
        this.pagSvip = (org.libpag.PAGView) views[11];
        this.layoutFollow = (android.view.View) views[12];
        this.layoutFans = (android.view.View) views[13];
        this.layoutVisitor = (android.view.View) views[14];
        this.layoutLike = (android.view.View) views[15];
        this.tvFollowNum = (android.widget.TextView) views[16];
        this.tvFansNum = (android.widget.TextView) views[17];
        this.tvVisitorNum = (android.widget.TextView) views[18];
        this.tvLikeNum = (android.widget.TextView) views[19];
        this.viewRedPointFans = (android.view.View) views[20];
        this.viewRedPointVisitor = (android.view.View) views[21];
        this.viewRedPointLike = (android.view.View) views[22];
        this.vipEntry = (android.view.View) views[23];
        this.ivVip = (android.widget.ImageView) views[24];
        this.tvVipValidity = (android.widget.TextView) views[25];
        this.walletEntry = (android.view.View) views[26];
        this.tvBalance = (android.widget.TextView) views[27];
        this.svipEntry = (android.view.View) views[28];
        this.mallEntry = (android.view.View) views[29];
        this.medalEntry = (android.view.View) views[30];
        this.familyEntry = (android.view.View) views[31];
        this.anchorEntry = (android.view.View) views[32];
        this.roomRewardEntry = (android.view.View) views[33];
        this.editProfileEntry = (android.view.View) views[34];
        this.languageEntry = (android.view.View) views[35];
        this.prettyIdEntry = (android.view.View) views[36];
        this.levelsEntry = (android.view.View) views[37];
        this.feedbackEntry = (android.view.View) views[38];
        this.settingsEntry = (android.view.View) views[39];
        this.viewTitleBg = (android.view.View) views[40];
        this.tvTitleNick = (android.widget.TextView) views[41];
        this.meTopNavBg = (android.widget.ImageView) views[42];
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static MineBinding bind(@NonNull View rootView) {
        int[] ids = {
                R.id.mine_scroll,
                R.id.mine_head_wear,
                R.id.mine_tv_nick,
                R.id.mine_nick_svga,
                R.id.mine_iv_gender,
                R.id.mine_pretty_id,
                R.id.mine_tv_user_id,
                R.id.mine_iv_region,
                R.id.mine_exp_icon,
                R.id.mine_charm_icon,
                R.id.mine_pag_svip,
                R.id.mine_layout_follow,
                R.id.mine_layout_fans,
                R.id.mine_layout_visitor,
                R.id.mine_layout_like,
                R.id.mine_tv_follow_num,
                R.id.mine_tv_fans_num,
                R.id.mine_tv_visitor_num,
                R.id.mine_tv_like_num,
                R.id.mine_red_point_fans,
                R.id.mine_red_point_visitor,
                R.id.mine_red_point_like,
                R.id.mine_entry_vip,
                R.id.mine_iv_vip,
                R.id.mine_tv_vip_validity,
                R.id.mine_entry_wallet,
                R.id.mine_tv_balance,
                R.id.mine_entry_svip,
                R.id.mine_entry_mall,
                R.id.mine_entry_medal,
                R.id.mine_entry_family,
                R.id.mine_entry_anchor,
                R.id.mine_entry_room_reward,
                R.id.mine_entry_edit_profile,
                R.id.mine_entry_language,
                R.id.mine_entry_pretty_id,
                R.id.mine_entry_levels,
                R.id.mine_entry_feedback,
                R.id.mine_entry_settings,
                R.id.mine_view_title_bg,
                R.id.mine_tv_title_nick,
                R.id.mine_top_nav_bg,
        };
        View[] views = new View[ids.length + 1];
        views[0] = rootView;
        for (int i = 0; i < ids.length; i++) {
            views[i + 1] = rootView.findViewById(ids[i]);
            if (views[i + 1] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new MineBinding(views);
    }
}
