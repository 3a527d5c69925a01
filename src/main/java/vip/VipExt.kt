package vip

import android.widget.ImageView
import android.widget.TextView
import com.nw.nawa.voice.weight.GradientTextView
import com.opensource.svgaplayer.SVGAImageView

/** Shows the VIP medal for a level above 0 and hides it otherwise. */
fun ImageView.bindVipMedal(vipLevel: Int?) = VipUtils.bindVipMedal(this, vipLevel)

/**
 * Shows the user's number in this view with the VIP number badge in [badge]; [prettyType] (or
 * [prettyNoType]) is the pretty-number charge type, "S" or "SS".
 */
fun TextView.bindVipIdView(
    badge: ImageView,
    vipLevel: Int?,
    defaultColor: Int,
    appNo: String?,
    prettyType: String? = null,
    prettyNoType: String? = null
) = VipUtils.bindVipIdView(this as? GradientTextView, badge, vipLevel, defaultColor, appNo, prettyType ?: prettyNoType)

/** Shows the user's name in this view in the VIP colours, with the VIP name animation in [svgaImageView]. */
fun TextView.bindVipNameWithSvga(
    svgaImageView: SVGAImageView?,
    vipLevel: Int?,
    defaultColor: Int,
    text: String? = null,
    isVipAnimEnable: Boolean = false,
    name: String? = null
) = VipUtils.bindVipNameWithSvga(this as? GradientTextView, svgaImageView, vipLevel, defaultColor, text ?: name, isVipAnimEnable)
