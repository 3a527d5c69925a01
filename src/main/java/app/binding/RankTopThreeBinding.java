package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The top three of a rank list: for each place its avatar, VIP medal, name (plain and as a VIP
 * animation), sex, country flag, wealth and charm levels and medal; places 2 and 3 have a decor
 * frame.
 */
public final class RankTopThreeBinding implements ViewBinding {
    @NonNull public final View root;
    public final android.widget.ImageView ivAvatarTop1;
    public final android.widget.ImageView ivVipMedalTop1;
    public final android.widget.TextView tvName1;
    public final com.opensource.svgaplayer.SVGAImageView svgaVipName1;
    public final android.widget.ImageView ivSex1;
    public final android.widget.ImageView ivFlag1;
    public final android.widget.ImageView ivWealth1;
    public final android.widget.ImageView ivCharm1;
    public final android.widget.TextView tvMedal1;
    public final android.widget.ImageView ivAvatarTop2;
    public final android.widget.ImageView ivVipMedalTop2;
    public final android.widget.TextView tvName2;
    public final com.opensource.svgaplayer.SVGAImageView svgaVipName2;
    public final android.widget.ImageView ivSex2;
    public final android.widget.ImageView ivFlag2;
    public final android.widget.ImageView ivWealth2;
    public final android.widget.ImageView ivCharm2;
    public final android.widget.TextView tvMedal2;
    public final android.view.View decorTop2;
    public final android.widget.ImageView ivAvatarTop3;
    public final android.widget.ImageView ivVipMedalTop3;
    public final android.widget.TextView tvName3;
    public final com.opensource.svgaplayer.SVGAImageView svgaVipName3;
    public final android.widget.ImageView ivSex3;
    public final android.widget.ImageView ivFlag3;
    public final android.widget.ImageView ivWealth3;
    public final android.widget.ImageView ivCharm3;
    public final android.widget.TextView tvMedal3;
    public final android.view.View decorTop3;

    public RankTopThreeBinding(@NonNull View root, android.widget.ImageView ivAvatarTop1, android.widget.ImageView ivVipMedalTop1, android.widget.TextView tvName1, com.opensource.svgaplayer.SVGAImageView svgaVipName1, android.widget.ImageView ivSex1, android.widget.ImageView ivFlag1, android.widget.ImageView ivWealth1, android.widget.ImageView ivCharm1, android.widget.TextView tvMedal1, android.widget.ImageView ivAvatarTop2, android.widget.ImageView ivVipMedalTop2, android.widget.TextView tvName2, com.opensource.svgaplayer.SVGAImageView svgaVipName2, android.widget.ImageView ivSex2, android.widget.ImageView ivFlag2, android.widget.ImageView ivWealth2, android.widget.ImageView ivCharm2, android.widget.TextView tvMedal2, android.view.View decorTop2, android.widget.ImageView ivAvatarTop3, android.widget.ImageView ivVipMedalTop3, android.widget.TextView tvName3, com.opensource.svgaplayer.SVGAImageView svgaVipName3, android.widget.ImageView ivSex3, android.widget.ImageView ivFlag3, android.widget.ImageView ivWealth3, android.widget.ImageView ivCharm3, android.widget.TextView tvMedal3, android.view.View decorTop3) {
        this.root = root;
        this.ivAvatarTop1 = ivAvatarTop1;
        this.ivVipMedalTop1 = ivVipMedalTop1;
        this.tvName1 = tvName1;
        this.svgaVipName1 = svgaVipName1;
        this.ivSex1 = ivSex1;
        this.ivFlag1 = ivFlag1;
        this.ivWealth1 = ivWealth1;
        this.ivCharm1 = ivCharm1;
        this.tvMedal1 = tvMedal1;
        this.ivAvatarTop2 = ivAvatarTop2;
        this.ivVipMedalTop2 = ivVipMedalTop2;
        this.tvName2 = tvName2;
        this.svgaVipName2 = svgaVipName2;
        this.ivSex2 = ivSex2;
        this.ivFlag2 = ivFlag2;
        this.ivWealth2 = ivWealth2;
        this.ivCharm2 = ivCharm2;
        this.tvMedal2 = tvMedal2;
        this.decorTop2 = decorTop2;
        this.ivAvatarTop3 = ivAvatarTop3;
        this.ivVipMedalTop3 = ivVipMedalTop3;
        this.tvName3 = tvName3;
        this.svgaVipName3 = svgaVipName3;
        this.ivSex3 = ivSex3;
        this.ivFlag3 = ivFlag3;
        this.ivWealth3 = ivWealth3;
        this.ivCharm3 = ivCharm3;
        this.tvMedal3 = tvMedal3;
        this.decorTop3 = decorTop3;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
