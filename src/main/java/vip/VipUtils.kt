/*
 * Maps VIP levels, perk tags and membership types to resources and binds them onto views. Most
 * lookups are plain when-tables from an integer to a string, a colour array or a drawable, each
 * with a fallback for unmatched input. The list builders create a new VipSubEntity list on every
 * call. bindVipIdView and bindVipNameWithSvga combine these lookups: they set text and colour,
 * apply a gradient from getVipGradientColors when one exists, and toggle an icon or an SVGA
 * animation. Nothing is cached, so every call reads resources again.
 */
package vip

import android.view.View
import android.widget.ImageView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.vip.entity.VipSubEntity
import com.nw.nawa.voice.weight.GradientTextView
import com.opensource.svgaplayer.SVGAImageView
import app.svga.SvgaHelper
import app.util.ResourceUtils
import java.util.ArrayList

/**
 * VIP相关工具类
 */
object VipUtils {
    /**
     * 绑定VIP勋章显示，等级大于0时显示，否则隐藏
     */
    fun bindVipMedal(ivVipMedal: ImageView, vipLevel: Int?) {
        // takeIf drops null and any level of 0 or below. The elvis branch runs only in that case,
        // because the let block returns Unit, which is never null. Example: 3 shows the level-3
        // medal, 0 or null hides the view, and 9 shows default_header_bg because getVipMedalRes
        // has no entry for 9.
        vipLevel?.takeIf { it > 0 }?.let {
            ivVipMedal.setImageResource(getVipMedalRes(it))
            ivVipMedal.setVisibility(View.VISIBLE)
        } ?: ivVipMedal.setVisibility(View.GONE)
    }

    /**
     * 获取指定VIP等级的权益列表，等级越高累加的权益越多
     */
    @JvmStatic
    fun getVipSubsByLevel(vipLevel: Int): ArrayList<VipSubEntity> {
        // Perks accumulate: each threshold adds to those below it. Example: level 3 gives 8
        // entries (tag ids 8, 9, 10, 12, 11, 13, 14, 15); level 7 or higher gives all 22. A negative
        // level gives an empty list.
        val vipSubs = arrayListOf<VipSubEntity>()
        // Every level from 0 upward gets these three tags. There is no separate threshold at 1, so
        // levels 0 and 1 both return exactly three entries.
        if (vipLevel >= 0) {
            vipSubs.add(
                VipSubEntity(
                    tagId = 8,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 9,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 10,
                )
            )

        }
        // From level 2 the list holds 5 entries. Tag 12 is added before 11, so list order does not
        // follow tag order.
        if (vipLevel >= 2) {
            vipSubs.add(
                VipSubEntity(
                    tagId = 12,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 11,
                )
            )
        }
        if (vipLevel >= 3) {
            vipSubs.add(
                VipSubEntity(
                    tagId = 13,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 14,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 15,
                )
            )
        }
        // Level 4 adds five more tags, for 13 entries.
        if (vipLevel >= 4) {
            vipSubs.add(
                VipSubEntity(
                    tagId = 16,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 17,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 18,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 19,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 20,
                )
            )
        }
        // Level 5 reaches 17 entries. Tag 27 is inserted here between 22 and 23, while 28 and 29
        // wait until level 7.
        if (vipLevel >= 5) {
            vipSubs.add(
                VipSubEntity(
                    tagId = 21,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 22,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 27,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 23,
                )
            )
        }
        // Level 6 reaches 20 entries.
        if (vipLevel >= 6) {
            vipSubs.add(
                VipSubEntity(
                    tagId = 24,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 25,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 26,
                )
            )
        }
        // This is the last threshold, so levels above 7 add nothing further.
        if (vipLevel >= 7) {
            vipSubs.add(
                VipSubEntity(
                    tagId = 28,
                )
            )
            vipSubs.add(
                VipSubEntity(
                    tagId = 29,
                )
            )
        }
        return vipSubs
    }

    /**
     * 获取默认VIP权益列表
     */
    @JvmStatic
    fun getDefaultVipSubs(): ArrayList<VipSubEntity> {
        // Seven entries, each built from two positional arguments with the second always 1. The
        // first arguments run 1, 2, 7, 3, 4, 5, 6, so 7 sits third in the list.
        val vipSubs = arrayListOf<VipSubEntity>()
        vipSubs.add(
            VipSubEntity(
                1, 1
            )
        )
        vipSubs.add(
            VipSubEntity(
                2, 1
            )
        )
        vipSubs.add(
            VipSubEntity(
                7, 1
            )
        )
        vipSubs.add(
            VipSubEntity(
                3, 1
            )
        )
        vipSubs.add(
            VipSubEntity(
                4, 1
            )
        )
        vipSubs.add(
            VipSubEntity(
                5, 1
            )
        )
        vipSubs.add(
            VipSubEntity(
                6, 1
            )
        )
        return vipSubs
    }

    /**
     * 根据类型获取对应的名称文本，未知类型返回空字符串
     */
    fun getVipName(vipType: Int): String {
        // Codes 1 to 29 cover both the first arguments used in getDefaultVipSubs (1 to 7) and the
        // level perk tags (8 to 29). Zero, negatives and 30 or above return an empty string.
        return when (vipType) {
            1 -> ResourceUtils.getString(R.string.black_a, null)
            2 -> ResourceUtils.getString(R.string.black_b, null)
            3 -> ResourceUtils.getString(R.string.black_c, null)
            4 -> ResourceUtils.getString(R.string.black_d, null)
            5 -> ResourceUtils.getString(R.string.black_e, null)
            6 -> ResourceUtils.getString(R.string.black_f, null)
            7 -> ResourceUtils.getString(R.string.black_g, null)
            8 -> ResourceUtils.getString(R.string.default_text, null)
            9 -> ResourceUtils.getString(R.string.add_sound, null)
            10 -> ResourceUtils.getString(R.string.show_name, null)
            11 -> ResourceUtils.getString(R.string.open_setting, null)
            12 -> ResourceUtils.getString(R.string.call_by_third_party, null)
            13 -> ResourceUtils.getString(R.string.dialog_speakers, null)
            14 -> ResourceUtils.getString(R.string.do_not_use, null)
            15 -> ResourceUtils.getString(R.string.album_confirm, null)
            16 -> ResourceUtils.getString(R.string.submit, null)
            17 -> ResourceUtils.getString(R.string.auth_nickname, null)
            18 -> ResourceUtils.getString(R.string.etc, null)
            19 -> ResourceUtils.getString(R.string.album_upload_fail_more_tips, null)
            20 -> ResourceUtils.getString(R.string.album_confirm_open, null)
            21 -> ResourceUtils.getString(R.string.input_empty, null)
            22 -> ResourceUtils.getString(R.string.three_select, null)
            23 -> ResourceUtils.getString(R.string.privacy_normal, null)
            24 -> ResourceUtils.getString(R.string.call11, null)
            25 -> ResourceUtils.getString(R.string.two_zoom, null)
            26 -> ResourceUtils.getString(R.string.one_sign_in, null)
            27 -> ResourceUtils.getString(R.string.three_zoom, null)
            28 -> ResourceUtils.getString(R.string.no_fixed_room, null)
            29 -> ResourceUtils.getString(R.string.cancel_name, null)
            else -> ""
        }
    }

    /**
     * 获取VIP等级对应的渐变颜色数组，等级无效时返回null
     */
    fun getVipGradientColors(vipLevel: Int?): IntArray? {
        // A null level matches no branch and falls to null, as do 0 and anything above 8. Both
        // bind methods check for more than one colour before they use the array.
        return when (vipLevel) {
            1 -> ResourceUtils.getApp().resources.getIntArray(R.array.vip_lv1)
            2 -> ResourceUtils.getApp().resources.getIntArray(R.array.vip_lv2)
            3 -> ResourceUtils.getApp().resources.getIntArray(R.array.vip_lv3)
            4 -> ResourceUtils.getApp().resources.getIntArray(R.array.vip_lv4)
            5 -> ResourceUtils.getApp().resources.getIntArray(R.array.vip_lv5)
            6 -> ResourceUtils.getApp().resources.getIntArray(R.array.vip_lv6)
            // 等级7与8共用同一组颜色
            7, 8 -> ResourceUtils.getApp().resources.getIntArray(R.array.vip_lv7_creator)
            else -> null
        }
    }


    /**
     * 获取VIP徽章资源，等级无效时返回默认资源
     */
    @JvmStatic
    fun getVipBadgeRes(vipType: Int): Int {
        // Unlike the other branches, level 8 returns a numeric constant and not an R.drawable
        // reference. Everything outside 1 to 8 falls back to default_header_bg.
        return when (vipType) {
            1 -> R.drawable.vip_lv1_badge
            2 -> R.drawable.vip_lv2_badge
            3 -> R.drawable.vip_lv3_badge
            4 -> R.drawable.vip_lv4_badge
            5 -> R.drawable.vip_lv5_badge
            6 -> R.drawable.vip_lv6_badge
            7 -> R.drawable.vip_lv7_badge
            8 -> 2131232275
            else -> R.drawable.default_header_bg
        }
    }

    /**
     * 获取VIP勋章资源，等级无效时返回默认资源
     */
    fun getVipMedalRes(vipLevel: Int): Int {
        // bindVipMedal calls this only for levels above 0, so from there the fallback is reached
        // only for 9 and up.
        return when (vipLevel) {
            1 -> R.drawable.vip_medal_lv1
            2 -> R.drawable.vip_medal_lv2
            3 -> R.drawable.vip_medal_lv3
            4 -> R.drawable.vip_medal_lv4
            5 -> R.drawable.vip_medal_lv5
            6 -> R.drawable.vip_medal_lv6
            7 -> R.drawable.vip_medal_lv7
            8 -> R.drawable.vip_medal_lv7_creator
            else -> R.drawable.default_header_bg
        }
    }

    /**
     * 绑定VIP ID显示样式
     *
     * - VIP3-8或S/SS会员：显示VIP ID图标和ID
     * - 其他：隐藏图标，显示 ID:xxx
     */
    fun bindVipIdView(
        tvName: GradientTextView?,
        ivVipId: ImageView,
        vipType: Int?,
        selectedBgColor: Int,
        id: String?,
        vipChargetType: String?
    ) {
        // When tvName is null the whole method is skipped, ivVipId included, so its image and
        // visibility stay as they were.
        tvName?.let { name ->
            var visibility = View.GONE
            // The in check on a nullable Int is false for null, so a null vipType gets the icon
            // only through an S or SS charge type. Example: vipType 2 with "SS" shows the SS icon
            // and the bare id, while vipType 5 with no charge type shows the level-5 ID icon.
            if (vipType in 3..8 || vipChargetType == "S" || vipChargetType == "SS") {
                var vipChargetTypeRes = -1
                var vipIdRes = -1
                if (vipChargetType == "S") {
                    vipChargetTypeRes = R.drawable.vip_s_text
                } else if (vipChargetType == "SS") {
                    vipChargetTypeRes = R.drawable.vip_ss_text
                }

                // Inside this branch at least one of the two resources is always set, because
                // either vipType is 3 to 8 or the charge type is S or SS. The icon therefore
                // always gets a new image before it is made visible.
                when (vipType) {
                    3 -> vipIdRes = R.drawable.vip_id_lv3
                    4 -> vipIdRes = R.drawable.vip_id_lv4
                    5 -> vipIdRes = R.drawable.vip_id_lv5
                    6 -> vipIdRes = R.drawable.vip_id_lv6
                    7 -> vipIdRes = R.drawable.vip_id_lv7
                    8 -> vipIdRes = R.drawable.vip_id_lv8
                }

                // S/SS图标优先于等级图标
                if (vipChargetTypeRes != -1) {
                    ivVipId.setImageResource(vipChargetTypeRes)
                } else if (vipIdRes != -1) {
                    ivVipId.setImageResource(vipIdRes)
                }
                // A null id shows as "null" here and as "ID:null" in the else branch, because both
                // build the text through string conversion.
                name.setText(id.toString())
                visibility = View.VISIBLE
            } else {
                // 普通用户显示：ID:xxx
                name.setText("ID:$id")
            }
            ivVipId.setVisibility(visibility)
            // selectedBgColor is a colour resource ID. It is resolved once and used as the text
            // colour and, when no level gradient applies, as both stops of a one-colour gradient.
            val color = ResourceUtils.getColor(selectedBgColor)
            name.setTextColor(color)
            val colors = getVipGradientColors(vipType)
            if (colors != null && colors.size > 1 && vipType != null) {
                // The first flag is true only for levels 5 to 8. Levels 1 to 4 still get their
                // colour array, but with the flag off.
                name.applyGradient(vipType > 4, colors, false)
            } else {
                name.applyGradient(false, intArrayOf(color, color), false)
            }
            name.setSelected(true)
        }
    }

    /**
     * 绑定VIP名称显示（带SVGA动画）
     *
     * 等级8且允许显示动画时播放SVGA文字动画，否则清除动画
     */
    fun bindVipNameWithSvga(
        tvName: GradientTextView?,
        svgaView: SVGAImageView?,
        vipType: Int?,
        selectedBgColor: Int,
        name: String?,
        isVipAnimEnable: Boolean = false,
        showVipAnim: Boolean = true
    ) {
        // Unlike bindVipIdView, a null tvName skips only the text part, and the SVGA view below is
        // still updated.
        val color = ResourceUtils.getColor(selectedBgColor)
        tvName?.let {
            // A null name shows as "null".
            it.setText(name.toString())
            it.setTextColor(color)
            val colorss = getVipGradientColors(vipType)
            if (colorss != null && colorss.size > 1 && vipType != null) {
                // Here the first flag also requires showVipAnim. isVipAnimEnable goes through only
                // as the third argument and has no effect on the SVGA branch below.
                it.applyGradient(showVipAnim && vipType > 4, colorss, isVipAnimEnable)
            } else {
                it.applyGradient(false, intArrayOf(color, color), false)
            }
            it.setSelected(true)
        }
        // When showVipAnim is false, animType becomes null, which sends every case to reset.
        // Trace: showVipAnim true with level 8 loads the text animation, while true with 5, true
        // with null, or false with 8 all reset. A null svgaView does nothing in every case.
        val animType = if (showVipAnim) vipType else null
        when {
            animType != null -> {
                when (animType) {
                    8 -> svgaView?.let {
                        SvgaHelper.loadAnimation(
                            it,
                            "svga/vip_8_text.svga", null, null, 12
                        )
                    }
                    else -> svgaView?.let {
                        SvgaHelper.reset(
                            it,
                            6
                        )
                    }
                }
            }
            else -> svgaView?.let { SvgaHelper.reset(it, 6) }
        }
    }
}
