package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/**
 * The SVIP rank page (layout fragment_s_vip_rank): the year picker, the first place's header
 * (avatar, levels, badges, medal row, frame), the second and third places (layout_rank_second,
 * layout_rank_third) and the list of the rest.
 */
public final class SVipRankFragmentBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout yearLayout;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.ImageView ivCharmLevel;

    @NonNull
    public final android.widget.ImageView ivSvipBg;

    @NonNull
    public final android.widget.ImageView ivExpLevel;

    @NonNull
    public final android.widget.ImageView ivRegion;

    @NonNull
    public final android.widget.ImageView ivGender;

    @NonNull
    public final android.widget.ImageView ivSvipNote;

    @NonNull
    public final android.widget.ImageView yearArrowIv;

    @NonNull
    public final app.binding.NoticeItemBinding rankSecond;

    @NonNull
    public final app.binding.NoticeItemBinding rankThird;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRank;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaFrame;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView flBasic;

    @NonNull
    public final android.widget.TextView medalView;

    @NonNull
    public final com.nw.nawa.voice.weight.GradientTextView tvNick;

    @NonNull
    public final android.widget.TextView yearText;

    @NonNull
    public final android.view.View lineView;

    @NonNull
    public final com.noober.background.view.BLView statusBarView;

    public SVipRankFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout yearLayout, android.widget.ImageView ivAvatar, android.widget.ImageView ivCharmLevel, android.widget.ImageView ivSvipBg, android.widget.ImageView ivExpLevel, android.widget.ImageView ivRegion, android.widget.ImageView ivGender, android.widget.ImageView ivSvipNote, android.widget.ImageView yearArrowIv, app.binding.NoticeItemBinding rankSecond, app.binding.NoticeItemBinding rankThird, androidx.recyclerview.widget.RecyclerView rvRank, com.opensource.svgaplayer.SVGAImageView svgaFrame, com.opensource.svgaplayer.SVGAImageView flBasic, android.widget.TextView medalView, com.nw.nawa.voice.weight.GradientTextView tvNick, android.widget.TextView yearText, android.view.View lineView, com.noober.background.view.BLView statusBarView) {
        this.rootView = rootView;
        this.yearLayout = yearLayout;
        this.ivAvatar = ivAvatar;
        this.ivCharmLevel = ivCharmLevel;
        this.ivSvipBg = ivSvipBg;
        this.ivExpLevel = ivExpLevel;
        this.ivRegion = ivRegion;
        this.ivGender = ivGender;
        this.ivSvipNote = ivSvipNote;
        this.yearArrowIv = yearArrowIv;
        this.rankSecond = rankSecond;
        this.rankThird = rankThird;
        this.rvRank = rvRank;
        this.svgaFrame = svgaFrame;
        this.flBasic = flBasic;
        this.medalView = medalView;
        this.tvNick = tvNick;
        this.yearText = yearText;
        this.lineView = lineView;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SVipRankFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_s_vip_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SVipRankFragmentBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout yearLayout = ViewBindings.findChildViewById(rootView, R.id.s_vip_rank_year_layout);
        if (yearLayout == null) throw missing(rootView, R.id.s_vip_rank_year_layout);
        android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        if (ivAvatar == null) throw missing(rootView, R.id.iv_avatar);
        android.widget.ImageView ivCharmLevel = ViewBindings.findChildViewById(rootView, R.id.iv_charm_level);
        if (ivCharmLevel == null) throw missing(rootView, R.id.iv_charm_level);
        android.widget.ImageView ivSvipBg = ViewBindings.findChildViewById(rootView, R.id.iv_cover_overlay);
        if (ivSvipBg == null) throw missing(rootView, R.id.iv_cover_overlay);
        android.widget.ImageView ivExpLevel = ViewBindings.findChildViewById(rootView, R.id.app_3ea5c37c2b98a566_iv_level);
        if (ivExpLevel == null) throw missing(rootView, R.id.app_3ea5c37c2b98a566_iv_level);
        android.widget.ImageView ivRegion = ViewBindings.findChildViewById(rootView, R.id.app_3ea5c37c2b98a566_iv_wadge);
        if (ivRegion == null) throw missing(rootView, R.id.app_3ea5c37c2b98a566_iv_wadge);
        android.widget.ImageView ivGender = ViewBindings.findChildViewById(rootView, R.id.app_3ea5c37c2b98a566_iv_wadge_2);
        if (ivGender == null) throw missing(rootView, R.id.app_3ea5c37c2b98a566_iv_wadge_2);
        android.widget.ImageView ivSvipNote = ViewBindings.findChildViewById(rootView, R.id.iv_wealth_level);
        if (ivSvipNote == null) throw missing(rootView, R.id.iv_wealth_level);
        android.widget.ImageView yearArrowIv = ViewBindings.findChildViewById(rootView, R.id.s_vip_rank_year_arrow_iv);
        if (yearArrowIv == null) throw missing(rootView, R.id.s_vip_rank_year_arrow_iv);
        View firstTopItemView = ViewBindings.findChildViewById(rootView, R.id.layout_rank_second);
        if (firstTopItemView == null) throw missing(rootView, R.id.layout_rank_second);
        app.binding.NoticeItemBinding rankSecond = app.binding.NoticeItemBinding.bind(firstTopItemView);
        View secondTopItemView = ViewBindings.findChildViewById(rootView, R.id.layout_rank_third);
        if (secondTopItemView == null) throw missing(rootView, R.id.layout_rank_third);
        app.binding.NoticeItemBinding rankThird = app.binding.NoticeItemBinding.bind(secondTopItemView);
        androidx.recyclerview.widget.RecyclerView rvRank = ViewBindings.findChildViewById(rootView, R.id.rv_rank);
        if (rvRank == null) throw missing(rootView, R.id.rv_rank);
        com.opensource.svgaplayer.SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, R.id.s_vip_rank_first_svga);
        if (svgaFrame == null) throw missing(rootView, R.id.s_vip_rank_first_svga);
        com.opensource.svgaplayer.SVGAImageView flBasic = ViewBindings.findChildViewById(rootView, R.id.svga_vip);
        if (flBasic == null) throw missing(rootView, R.id.svga_vip);
        android.widget.TextView medalView = ViewBindings.findChildViewById(rootView, R.id.tv_marquee);
        if (medalView == null) throw missing(rootView, R.id.tv_marquee);
        com.nw.nawa.voice.weight.GradientTextView tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        if (tvNick == null) throw missing(rootView, R.id.tv_nickname);
        android.widget.TextView yearText = ViewBindings.findChildViewById(rootView, R.id.select_year_year_text);
        if (yearText == null) throw missing(rootView, R.id.select_year_year_text);
        android.view.View lineView = ViewBindings.findChildViewById(rootView, R.id.view_line);
        if (lineView == null) throw missing(rootView, R.id.view_line);
        com.noober.background.view.BLView statusBarView = ViewBindings.findChildViewById(rootView, R.id.s_vip_rank_status_bar);
        if (statusBarView == null) throw missing(rootView, R.id.s_vip_rank_status_bar);
        return new SVipRankFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, yearLayout, ivAvatar, ivCharmLevel, ivSvipBg, ivExpLevel, ivRegion, ivGender, ivSvipNote, yearArrowIv, rankSecond, rankThird, rvRank, svgaFrame, flBasic, medalView, tvNick, yearText, lineView, statusBarView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
