/*
 * Reacts to observed changes on the profile screen, with the kind fixing the reaction. Kind 0
 * re-queries the wallet and kind 1 reloads user info, both ignoring the emitted value. Kind 2
 * renders UserSession.currentUser into the host's binding, and other kinds handle a family
 * application result. The kind 2 render sets the red dots that RedDotClickListener and
 * RedDotObserver later hide, and the host.text that MenuClickListener copies.
 */
package app.mine

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.event.dispatch.AppHelper
import app.image.ImageLoader
import app.net.FamilyApi
import app.room.ui.DispatchLambda
import app.util2.AppUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.manager.socketio.EventFamilyApplyResult
import com.nw.nawa.voice.weight.headwear.HeadWearView
import app.util.ResourceUtils
import app.util.ToastUtils
import app.config.ConfigHolder
import pag.PagLoader
import app.session.UserSession
import vip.VipUtils

class UserInfoObserver(val host: MineFragment, val kind: Int): Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> AppUtils.queryWallet( host.viewLifecycleOwner)
            1 -> UserSession.refreshUserInfo(host.viewLifecycleOwner, null)
            2 -> {
                // 更新用户信息数量
                UserSession.currentUser?.let {
                    host.text = it.appNoStr?:""
                    host.binding?.apply {
                        val vipInfo = it.vipInfo
                        // Missing VIP info counts as level 0, which selects the grey icon, the
                        // normal color and the not-used text below.
                        val vipLevel = vipInfo?.vipLevel ?: 0
                        val svipLevel = it.svipLevel
                        // Right-to-left layouts use their own set of animation files. Super VIP
                        // levels 1–6 each have a file, and any other level picks by the configured
                        // maximum, which is 5 when the config or field is missing. A maximum above
                        // 5 gives the default file, otherwise the level 0 file. For example,
                        // svipLevel 0 with a maximum of 7 loads the default animation.
                        PagLoader.load(pagSvip, if(ResourceUtils.isRtl()) when(svipLevel){
                            1 -> "https://cdn.app-assets.example/assert/pag/mine_svip_ar_1.pag"
                            2 -> "https://cdn.app-assets.example/assert/pag/mine_svip_ar_2.pag"
                            3 -> "https://cdn.app-assets.example/assert/pag/mine_svip_ar_3.pag"
                            4 -> "https://cdn.app-assets.example/assert/pag/mine_svip_ar_4.pag"
                            5 -> "https://cdn.app-assets.example/assert/pag/mine_svip_ar_5.pag"
                            6 -> "https://cdn.app-assets.example/assert/pag/mine_svip_ar_6.pag"
                            else -> {
                                (ConfigHolder.config?.svipMaxLevel ?:5).run {
                                    if(this > 5) "https://cdn.app-assets.example/assert/pag/mine_svip_default_ar.pag"
                                    else "https://cdn.app-assets.example/assert/pag/mine_svip_ar_0.pag"
                                }
                            }
                        } else when(svipLevel){
                            1 -> "https://cdn.app-assets.example/assert/pag/mine_svip_1.pag"
                            2 -> "https://cdn.app-assets.example/assert/pag/mine_svip_2.pag"
                            3 -> "https://cdn.app-assets.example/assert/pag/mine_svip_3.pag"
                            4 -> "https://cdn.app-assets.example/assert/pag/mine_svip_4.pag"
                            5 -> "https://cdn.app-assets.example/assert/pag/mine_svip_5.pag"
                            6 -> "https://cdn.app-assets.example/assert/pag/mine_svip_6.pag"
                            else -> {
                                (ConfigHolder.config?.svipMaxLevel ?:5).run {
                                    if(this > 5) "https://cdn.app-assets.example/assert/pag/mine_svip_default.pag"
                                    else "https://cdn.app-assets.example/assert/pag/mine_svip_0.pag"
                                }
                            }
                        })

                        ImageLoader.loadScaledImage(it.regionInfoVO?.imgFileUrl, ivRegion)
                        // The avatar and headwear are drawn at size 80, with the VIP level passed
                        // along.
                        headWear.updateHeadWear(80f, it.avatar, it.headwearUrl, it.headwearVggUrl, vipLevel)

                        tvFollowNum.text = AppHelper.formatCompactNumber(it.followNum.toDouble())
                        tvFansNum.text = AppHelper.formatCompactNumber(it.fansNum.toDouble())
                        tvVisitorNum.text = AppHelper.formatCompactNumber(it.visitorNum.toDouble())
                        tvLikeNum.text = AppHelper.formatCompactNumber(it.likeNum.toDouble())

                        // Dots follow the new-item flags on every render, so a dot hidden by a tap
                        // comes back if the next user info still flags it.
                        viewRedPointFans.visibility = if(it.newFans) View.VISIBLE else View.GONE
                        viewRedPointVisitor.visibility = if(it.newVisitor) View.VISIBLE else View.GONE
                        viewRedPointLike.visibility = if(it.newLike) View.VISIBLE else View.GONE

                        tvTitleNick.text = it.nick?:""
                        // Levels 6, 7 and 8 share one text color; 0 and unknown levels use the
                        // normal color.
                        val vipTextColor = ResourceUtils.getColor(when (vipLevel) {
                            1 -> R.color.vip_tips_text_color_one
                            2 -> R.color.vip_tips_text_color_two
                            3 -> R.color.vip_tips_text_color_three
                            4 -> R.color.vip_tips_text_color_four
                            5 -> R.color.vip_tips_text_color_five
                            6, 7, 8-> R.color.vip_tips_text_color_six
                            else -> R.color.vip_tips_text_color_normal
                        })
                        // Name and ID styling are delegated to VipUtils with the same level and
                        // default color.
                        VipUtils.bindVipNameWithSvga(tvNick, nickSvga, vipLevel, R.color.vip_default_text_color,
                            it.nick)
                        VipUtils.bindVipIdView(tvUserId, prettyIdView, vipLevel, R.color.vip_default_text_color,
                            it.appNoStr, it.prettyTypeStr)
                        // The icon is computed for any level but only applied when vipLevel is
                        // above 0.
                        val vipIcon =  when(vipLevel) {
                            1 -> R.drawable.vip_one
                            2 -> R.drawable.vip_two
                            3 -> R.drawable.vip_three
                            4 -> R.drawable.vip_four
                            5 -> R.drawable.vip_five
                            6 -> R.drawable.vip_six
                            7 -> R.drawable.vip_global_first
                            8 -> R.drawable.vip_global_second
                            else -> R.drawable.vip_dis
                        }

                        if (vipLevel >0) {
                            ivVip.setImageResource(vipIcon)
                            // For example, level 3 with 12 use days shows the level-three icon and
                            // the validity text filled with 12.
                            tvVipValidity.text = ResourceUtils.getString(R.string.vip_validity_days, vipInfo?.useDays.toString())
                        } else {
                            tvVipValidity.text = ResourceUtils.getString(R.string.vip_not_use,null)
                            ivVip.setImageResource(R.drawable.vip_dis)
                        }
                        tvVipValidity.setTextColor(vipTextColor)
                        anchorEntry.visibility = if(it.isAnchorUser) View.VISIBLE else View.GONE
                        roomRewardEntry.visibility = if(it.roomRewardOption) View.VISIBLE else View.GONE

                        // Gender 1 shows the male icon; every other value, 0 included, shows the
                        // female one.
                        ivGender.setImageResource(if(it.gender == 1) R.drawable.pic_male else R.drawable.pic_female)
                        // Records whether the experience icon is shown, which decides the charm
                        // icon's offset below.
                        val hasExperLevel = if (it.experLevelPic.isNullOrEmpty()) {
                            expIcon.visibility = View.GONE
                            false
                        } else {
                            expIcon.visibility = View.VISIBLE
                            ImageLoader.loadScaledImage(it.experLevelPic, expIcon)
                            true
                        }
                        if (it.charmLevelPic.isNullOrEmpty()) {
                            charmIcon.visibility = View.GONE
                        } else {
                            charmIcon.visibility = View.VISIBLE
                            ImageLoader.loadScaledImage(it.charmLevelPic, charmIcon)
                            // When both badges are visible, the charm icon is pulled 3 dp toward
                            // its start side.
                            if (hasExperLevel) {
                                // 经验等级图标可见时，魅力等级图标向左偏移
                                val marginLayoutParams = charmIcon.layoutParams as ConstraintLayout.LayoutParams
                                marginLayoutParams.marginStart = ResourceUtils.dp2px(-3F)
                                charmIcon.layoutParams = marginLayoutParams
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0–2 expects an EventFamilyApplyResult; any other type fails
                // the cast.
                val event = t as EventFamilyApplyResult
                // An accepted application refetches the user's family info and passes it to
                // DispatchLambda along with the event; a refusal only shows a toast naming the
                // family.
                if (event.data.hasAgree) {
                    // 刷新获取公会的信息
                    FamilyApi.getFamilyInfo(
                        host.viewLifecycleOwner,
                        UserSession.getUid(),
                        DispatchLambda(5, host, event))
                } else {
                    ToastUtils.show(1, ResourceUtils.getString(
                        R.string.famliy_had_refu,
                        event.data.familyTitle
                    ))
                }
            }
        }
    }
}
