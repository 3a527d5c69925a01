package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.weight.GradientTextView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

/**
 * A rank period page (layout_rank_time_detail_fragment): the first place's avatar, marks, name and
 * medals at the top, the second and third places beside it, and the list of the others.
 */
public final class RankTimeDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final ImageView ivCharmLevel;
    @NonNull
    public final ImageView ivCountry;
    @NonNull
    public final ImageView ivSvip;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivIdIcon;
    @NonNull
    public final ImageView ivVipMedal;
    @NonNull
    public final ImageView ivExperLevel;
    @NonNull
    public final RankItemBinding rankSecond;
    @NonNull
    public final RankItemBinding rankThird;
    @NonNull
    public final LinearLayout llMedals;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final PAGView pagRanking;
    @NonNull
    public final RecyclerView rvRankList;
    @NonNull
    public final SVGAImageView svgaNick;
    @NonNull
    public final GradientTextView tvAppNo;
    @NonNull
    public final GradientTextView tvNick;

    public RankTimeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivTopBg,
                                 @NonNull ImageView ivCharmLevel, @NonNull ImageView ivCountry, @NonNull ImageView ivSvip,
                                 @NonNull ImageView ivGender, @NonNull ImageView ivIdIcon, @NonNull ImageView ivVipMedal,
                                 @NonNull ImageView ivExperLevel, @NonNull RankItemBinding rankSecond, @NonNull RankItemBinding rankThird,
                                 @NonNull LinearLayout llMedals, @NonNull LinearLayout llTop, @NonNull PAGView pagRanking,
                                 @NonNull RecyclerView rvRankList, @NonNull SVGAImageView svgaNick, @NonNull GradientTextView tvAppNo,
                                 @NonNull GradientTextView tvNick) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivTopBg = ivTopBg;
        this.ivCharmLevel = ivCharmLevel;
        this.ivCountry = ivCountry;
        this.ivSvip = ivSvip;
        this.ivGender = ivGender;
        this.ivIdIcon = ivIdIcon;
        this.ivVipMedal = ivVipMedal;
        this.ivExperLevel = ivExperLevel;
        this.rankSecond = rankSecond;
        this.rankThird = rankThird;
        this.llMedals = llMedals;
        this.llTop = llTop;
        this.pagRanking = pagRanking;
        this.rvRankList = rvRankList;
        this.svgaNick = svgaNick;
        this.tvAppNo = tvAppNo;
        this.tvNick = tvNick;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
