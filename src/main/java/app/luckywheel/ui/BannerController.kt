/*
 * Shows queued banner entities one at a time, inflating a layout from one of several ViewStubs the
 * first time a banner of that kind appears and reusing it afterwards. Entities wait in a priority
 * queue. showNextBanner polls the head, picks a layout by which payload field of the entity is
 * non-null, fills that layout and passes its root to showBannerView. showBannerView places the
 * view and starts the shared dismiss timer; when the timer fires it hides the view and calls
 * showNextBanner again, so the timer keeps banners from overlapping. reset empties the queue,
 * stops the timer and animations, and hides every inflated root, but keeps the views for reuse.
 */
package app.luckywheel.ui

import app.session.UserSession
import action.BannerClickListener
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import anim.AnimUtil
import app.ext.ViewClicks
import com.nw.nawa.voice.business.main.entity.CommonBannerEntity
import compare.SelectorComparator
import databinding.BannerViewBinding
import app.binding.EggBannerBinding
import databinding.SimpleBannerBinding
import databinding.VipGiftBannerBinding
import format.TextFormat
import giftbanner.GiftBannerBinding
import holder.BindingGroup
import app.image.ImageLoader
import java.util.concurrent.PriorityBlockingQueue
import layout.BeanBannerBinding
import order.BannerOrder
import org.libpag.PAGView
import app.util.ResourceUtils
import app.room.callback.RoomStateManager
import app.report.ErrorReporter
import timer.BannerTimer
import config.LanguageConfig
import util.SpanText
import app.view.ViewFinder
import pag.PagLoader
import com.nw.nawa.voice.R
/**
 * The stubs for egg, valnoTo, svip and lucky-wheel banners are nullable. When one of those is
 * null, its banners are skipped rather than shown. The gift, expand-bean and unlock-gift stubs
 * must always be supplied.
 */
class BannerController(
    val baseTopMargin: Int,
    val giftStub: ViewStub,
    val expandBeanStub: ViewStub,
    val eggStub: ViewStub?,
    val valnoToStub: ViewStub?,
    val unlockGiftStub: ViewStub,
    val svipStub: ViewStub?,
    val luckyWheelStub: ViewStub?,
) {

    /**
     * Banners wait here until the current one is dismissed, and poll returns them in the order the
     * comparator defines. PriorityBlockingQueue makes no promise about the order of entries the
     * comparator ranks equal, so equal-priority banners may not come out in arrival order.
     */
    val pendingQueue = PriorityBlockingQueue<CommonBannerEntity>(11, SelectorComparator(5, BannerOrder(13)))

    /**
     * Created on first use of value and then shared by every banner type. Its running state is
     * what showNextBanner checks to decide whether a banner is already on screen.
     */
    val dismissTimer = lazy { BannerTimer() }

    /**
     * Each view/binding pair below is filled once, the first time its stub is inflated, and is
     * never cleared. A ViewStub leaves its parent when inflated and cannot be inflated a second
     * time, so the null check on the view field is what stops a second inflate.
     */
    var giftView: View? = null
    var giftBinding: BindingGroup? = null

    var expandBeanView: View? = null
    var expandBeanBinding: BeanBannerBinding? = null

    var eggView: View? = null
    var eggBinding: EggBannerBinding? = null

    var valnoToView: View? = null
    var valnoToBinding: BannerViewBinding? = null

    var unlockGiftView: View? = null
    var unlockGiftBinding: SimpleBannerBinding? = null

    var svipView: View? = null
    var svipBinding: BindingGroup? = null

    /**
     * The lucky-wheel layout reuses SimpleBannerBinding, the same binding type as the unlock-gift
     * layout, with icon holding the rotating coin image.
     */
    var luckyWheelView: View? = null
    var luckyWheelBinding: SimpleBannerBinding? = null

    /**
     * Common last step of every branch in showNextBanner. It positions the view, makes it visible
     * and starts the countdown that later hides it and moves the queue on.
     */
    fun showBannerView(view: View) {
        // The extra margin comes from a dimension resource and is added to baseTopMargin on every
        // show. The margin is set again each time rather than accumulated, because it is assigned,
        // not incremented.
        val extraMargin = view.resources.getDimension(2131165267).toInt()
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = baseTopMargin + extraMargin
        }
        view.visibility = View.VISIBLE
        // Cancelling first ensures only one countdown is active, so a banner shown while another
        // timer is pending does not get hidden by the older timer's callback.
        dismissTimer.value.cancel()
        // Hides the banner after the delay and moves on to the next queued one
        dismissTimer.value.start(view, 4000L) {
            // Only this view is hidden; the next banner may use a different inflated layout, which
            // showNextBanner makes visible itself.
            view.visibility = View.GONE
            showNextBanner()
        }
    }

    /**
     * Drops pending banners whose payload field matches a type code: "0" and "2" clear gift
     * banners, "1" and "6" valnoTo, "5" lucky wheel, "7" svip and "8" unlock gift. Any other
     * string leaves the queue unchanged. The banner currently on screen is not affected.
     */
    fun clearBannersOfType(type: String) {
        when(type) {
            "0", "2" -> {
                // removeIf on PriorityBlockingQueue is applied under the queue's lock, so it can
                // run while other threads offer entries.
                pendingQueue.removeIf { it.giftBannerData != null }
            }
            "1", "6" -> {
                pendingQueue.removeIf { it.valnoToInfo != null }
            }
            "5" -> {
                pendingQueue.removeIf { it.luckyWheelEntity != null }
            }
            "7" -> {
                pendingQueue.removeIf { it.svipLevelUp != null }
            }
            "8" -> {
                pendingQueue.removeIf { it.unLockGift != null }
            }
        }
    }

    /**
     * Shows at most one banner per call. Entities whose layout cannot be shown (no stub, or no
     * payload at all) are consumed and the method recurses to the next entry, so the recursion
     * depth is bounded by the queue length.
     */
    fun showNextBanner() {
        // Returning while the timer runs is what keeps a second banner from appearing over the
        // current one. The timer callback calls this method again once the current banner is gone.
        if (pendingQueue.isEmpty() || dismissTimer.value.isRunning()) return

        // poll can still return null if another thread emptied the queue after the isEmpty check.
        // In that case the method recurses, and the recursive call then exits on the empty check.
        val entity = pendingQueue.poll() ?: return showNextBanner()
        val giftBannerData = entity.giftBannerData
        val expandeanBannerData = entity.expandBeanData
        val eggBannerData = entity.eggData
        val valnoToBannerData = entity.valnoToInfo
        val unlockGiftBannerData = entity.unLockGift
        val svipLevelUpData = entity.svipLevelUp
        val wheelWinEntity = entity.luckyWheelEntity

        // Only the first non-null payload is used, in this order: gift, expand bean, egg, valnoTo,
        // unlock gift, svip, lucky wheel. An entity carrying two payloads is shown only as the
        // earlier one.
        if (giftBannerData != null) {
            if (giftView == null) {
                // The gift layout holds three alternative banners (relation, normal and VIP) plus
                // a click barrier, and all four are looked up once here.
                val view = giftStub.inflate()
                giftView = view

                // Every lookup fails fast with an NPE naming the missing resource, so a layout
                // that lacks any of these children breaks on first inflate rather than later
                // during binding.
                val relationRoot = ViewFinder.findChildViewById(R.id.banner_relation_root, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362801))
                val relationAvatar = ViewFinder.findChildViewById(R.id.iv_avatar, relationRoot) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + relationRoot.resources.getResourceName(2131362308))
                val relationTargetAvatar = ViewFinder.findChildViewById(R.id.banner_relation_target_avatar, relationRoot) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + relationRoot.resources.getResourceName(2131362322))
                val relationGift = ViewFinder.findChildViewById(R.id.iv_gift, relationRoot) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + relationRoot.resources.getResourceName(2131362497))
                val relationIcon = ViewFinder.findChildViewById(R.id.banner_relation_icon, relationRoot) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + relationRoot.resources.getResourceName(2131362544))
                val relationPag = ViewFinder.findChildViewById(R.id.pag_bg, relationRoot) as PAGView?
                    ?: throw NullPointerException("Missing required view with ID: " + relationRoot.resources.getResourceName(2131363101))
                val relationGiftNum = ViewFinder.findChildViewById(R.id.banner_relation_gift_num, relationRoot) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + relationRoot.resources.getResourceName(2131363504))
                val relationTargetName = ViewFinder.findChildViewById(R.id.tv_receiver_name, relationRoot) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + relationRoot.resources.getResourceName(2131363680))
                val relationNick = ViewFinder.findChildViewById(R.id.tv_sender_name, relationRoot) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + relationRoot.resources.getResourceName(2131363734))
                // This child is only checked for presence; it is not passed to the binding.
                if (ViewFinder.findChildViewById(R.id.banner_798, relationRoot) as TextView? == null) {
                    throw NullPointerException("Missing required view with ID: " + relationRoot.resources.getResourceName(2131363736))
                }
                // The binding's generic slots are filled in constructor order. The code below
                // reads avatar as the sender avatar, image as the target avatar, icon as the gift,
                // badge as the relation icon, effect as the PAG view, label as the gift count,
                // title as the receiver name and extra as the sender nick.
                val relationBinding = BannerViewBinding(
                    relationRoot as ConstraintLayout,
                    relationAvatar,
                    relationTargetAvatar,
                    relationGift,
                    relationIcon,
                    relationPag,
                    relationGiftNum,
                    relationTargetName,
                    relationNick
                )

                // The normal banner repeats the same child ids under its own root, so each lookup
                // is scoped to normalRoot to avoid picking up the relation banner's views.
                val normalRoot = ViewFinder.findChildViewById(R.id.banner_normal_root, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362802))
                val normalAvatar = ViewFinder.findChildViewById(R.id.iv_avatar, normalRoot) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + normalRoot.resources.getResourceName(2131362308))
                if (ViewFinder.findChildViewById(R.id.iv_bg, normalRoot) as ImageView? == null) {
                    throw NullPointerException("Missing required view with ID: " + normalRoot.resources.getResourceName(2131362337))
                }
                val normalGift = ViewFinder.findChildViewById(R.id.iv_gift, normalRoot) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + normalRoot.resources.getResourceName(2131362497))
                val normalGiftNum = ViewFinder.findChildViewById(R.id.banner_relation_gift_num, normalRoot) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + normalRoot.resources.getResourceName(2131363504))
                val normalTargetName = ViewFinder.findChildViewById(R.id.tv_receiver_name, normalRoot) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + normalRoot.resources.getResourceName(2131363680))
                val normalNick = ViewFinder.findChildViewById(R.id.tv_sender_name, normalRoot) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + normalRoot.resources.getResourceName(2131363734))
                if (ViewFinder.findChildViewById(R.id.banner_798, normalRoot) as TextView? == null) {
                    throw NullPointerException("Missing required view with ID: " + normalRoot.resources.getResourceName(2131363736))
                }
                // The background image is checked above but not stored, so the normal banner has
                // no background slot in its binding.
                val normalBinding = GiftBannerBinding(
                    normalRoot as ConstraintLayout,
                    normalAvatar,
                    normalGift,
                    normalGiftNum,
                    normalTargetName,
                    normalNick,
                    4
                )

                // The VIP banner adds a wealth-level icon and its own PAG view. Both are later
                // read as levelIcon and pagView.
                val vipRoot = ViewFinder.findChildViewById(R.id.banner_vip_root, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362803))
                val vipAvatar = ViewFinder.findChildViewById(R.id.iv_avatar, vipRoot) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + vipRoot.resources.getResourceName(2131362308))
                val vipGift = ViewFinder.findChildViewById(R.id.iv_gift, vipRoot) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + vipRoot.resources.getResourceName(2131362497))
                val vipLevelIcon = ViewFinder.findChildViewById(R.id.iv_wealth_level, vipRoot) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + vipRoot.resources.getResourceName(2131362755))
                val vipPag = ViewFinder.findChildViewById(R.id.pag_bg, vipRoot) as PAGView?
                    ?: throw NullPointerException("Missing required view with ID: " + vipRoot.resources.getResourceName(2131363101))
                val vipGiftNum = ViewFinder.findChildViewById(R.id.banner_relation_gift_num, vipRoot) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + vipRoot.resources.getResourceName(2131363504))
                val vipTargetName = ViewFinder.findChildViewById(R.id.tv_receiver_name, vipRoot) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + vipRoot.resources.getResourceName(2131363680))
                val vipNick = ViewFinder.findChildViewById(R.id.tv_sender_name, vipRoot) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + vipRoot.resources.getResourceName(2131363734))
                if (ViewFinder.findChildViewById(R.id.banner_798, vipRoot) as TextView? == null) {
                    throw NullPointerException("Missing required view with ID: " + vipRoot.resources.getResourceName(2131363736))
                }
                val vipBinding = VipGiftBannerBinding(
                    vipRoot as ConstraintLayout,
                    vipAvatar,
                    vipGift,
                    vipLevelIcon,
                    vipPag,
                    vipGiftNum,
                    vipTargetName,
                    vipNick
                )

                // The barrier sits directly under the gift layout root and becomes the last slot
                // of the group. That slot is the view that receives the click listener.
                val bottomBarrier = ViewFinder.findChildViewById(R.id.banner_bottom_barrier, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363955))
                // The group is read back positionally: first is the relation binding, second the
                // normal binding, third the VIP binding and last the barrier.
                this@BannerController.giftBinding = BindingGroup(
                    view as ConstraintLayout,
                    relationBinding,
                    normalBinding,
                    vipBinding,
                    bottomBarrier,
                    13
                )
            }

            // Runs on every gift banner, whether just inflated or reused, so every text, image and
            // visibility is set again here.
            giftBinding?.let { binding ->
                val relationBinding = binding.first as BannerViewBinding
                val relationRoot: View = relationBinding.root as ConstraintLayout
                val normalBinding = binding.second as GiftBannerBinding
                val normalRoot: View = normalBinding.root as ConstraintLayout
                val vipBinding = binding.third as VipGiftBannerBinding
                val vipRoot: View = vipBinding.root as ConstraintLayout
                val levelIcon = vipBinding.levelIcon as ImageView

                // A missing VIP info counts as level 0, which sends the banner to the normal or
                // relation layout.
                val vipLevel = giftBannerData.vipInfo?.vipLevel ?: 0
                val targetUserCount = giftBannerData.targetUsers?.size ?: 0
                val relatedUser = giftBannerData.targetUsers?.getOrNull(0)
                // -1 marks "no relation", and it also results when there is no first target user.
                // Only values above -1 select the relation layout.
                val targetRelationType = relatedUser?.relationType ?: -1

                // The receiver label is chosen in this order: everyone in the room, the single
                // target's nick, all mic members, or a generic "several users" string. For
                // example, 3 targets with 3 mic members shows the all-mic string. With no targets
                // and an empty mic list, 0 equals 0 and the all-mic string is shown as well.
                val nick1 = when {
                    giftBannerData.allInRoom -> {
                        ResourceUtils.getString(R.string.banner_all_in_room, null)
                    }
                    targetUserCount == 1 -> relatedUser?.nick ?: ""
                    // This compares counts only, not identities, so any target list of the same
                    // size as the current mic list shows the all-mic text.
                    targetUserCount == RoomStateManager.getMicMembers().size -> ResourceUtils.getString(R.string.banner_all_mic_users, null)
                    else -> ResourceUtils.getString(R.string.banner_several_users, null)
                }

                // Layout choice: exactly one target with a relation gets the relation banner.
                // Otherwise VIP level 5 or more gets the VIP banner, and anything else gets the
                // normal banner. For example, one target with relation 2 and VIP 7 uses the
                // relation banner, because it is checked first.
                if (targetUserCount == 1 && targetRelationType > -1) {
                    vipRoot.visibility = View.GONE
                    normalRoot.visibility = View.GONE
                    // Hides the other two layouts first, so only the chosen one is visible inside
                    // the shared root.
                    ImageLoader.loadAvatar(giftBannerData.avatar, relationBinding.avatar as ImageView, vipLevel, true)

                    ImageLoader.loadAvatar(relatedUser?.avatar, relationBinding.image as ImageView, relatedUser?.vipInfo?.vipLevel, true)
                    (relationBinding.extra as TextView).text = giftBannerData.nick.toString()
                    (relationBinding.title as TextView).text = nick1
                    ImageLoader.loadImage(giftBannerData.gift?.giftUrl, relationBinding.icon as ImageView)
                    // The relation banner formats the count through TextFormat, while the VIP and
                    // normal banners build "x" plus the number directly.
                    TextFormat.setPrefixedNumber(giftBannerData.giftNum, relationBinding.label as TextView, "x")
                    (relationBinding.badge as ImageView).setImageResource(
                        when (targetRelationType) {
                            // Relation types 0 to 4 each get their own badge drawable, and any
                            // other value falls back to a default one.
                            0 -> 2131231192
                            1 -> 2131231885
                            2 -> 2131231893
                            3 -> 2131231887
                            4 -> 2131231894
                            else -> 2131231974
                        }
                    )
                    // The effect animation follows the same 0 to 4 mapping. Unknown relation types
                    // reuse the type-1 animation.
                    PagLoader.load(relationBinding.effect as PAGView, when (targetRelationType) {
                        0 -> "https://cdn.example/assert/pag/banner_gift_cp.pag"
                        1 -> "https://cdn.example/assert/pag/banner_gift_bff.pag"
                        2 -> "https://cdn.example/assert/pag/banner_gift_soulmate.pag"
                        3 -> "https://cdn.example/assert/pag/banner_gift_homie.pag"
                        4 -> "https://cdn.example/assert/pag/banner_gift_trouble.pag"
                        else -> "https://cdn.example/assert/pag/banner_gift_bff.pag"
                    }, null, 12)
                    relationRoot.visibility = View.VISIBLE
                } else {
                    // VIP animations exist for levels 5, 6 and 7, and every higher level uses the
                    // level-8 file. Each has a separate file for right-to-left layouts.
                    if (vipLevel >= 5) {
                        relationRoot.visibility = View.GONE
                        normalRoot.visibility = View.GONE
                        ImageLoader.loadAvatar(giftBannerData.avatar, vipBinding.avatar as ImageView, vipLevel)
                        (vipBinding.nick as TextView).text = giftBannerData.nick.toString()
                        (vipBinding.targetName as TextView).text = nick1
                        ImageLoader.loadImage(giftBannerData.gift?.giftUrl, vipBinding.giftImage as ImageView)
                        (vipBinding.giftCount as TextView).text = "x${giftBannerData.giftNum}"
                        // The hidden-level picture is shown only when the sender has turned hiding
                        // on and is not the current user. The sender's own banner always shows the
                        // real level picture.
                        val showHideExperLevel = giftBannerData.hideLevelSwitch == 1 && !UserSession.isSelf(giftBannerData.uid)
                        val experLevel = if (showHideExperLevel) giftBannerData.experLevelHidePic else giftBannerData.experLevelPic
                        if (experLevel.isNullOrEmpty()) {
                            levelIcon.visibility = View.GONE
                        } else {
                            ImageLoader.loadImage(experLevel, levelIcon)
                            levelIcon.visibility = View.VISIBLE
                        }
                        // Started on every VIP banner. reset stops it and frees its cache.
                        PagLoader.load(
                            vipBinding.pagView as PAGView,
                            when (vipLevel) {
                                5 -> if (ResourceUtils.isRtl()) "https://cdn.example/assert/pag/vip_banner_5_ar.pag" else "https://cdn.example/assert/pag/vip_banner_5.pag"
                                6 -> if (ResourceUtils.isRtl()) "https://cdn.example/assert/pag/vip_banner_6_ar.pag" else "https://cdn.example/assert/pag/vip_banner_6.pag"
                                7 -> if (ResourceUtils.isRtl()) "https://cdn.example/assert/pag/vip_banner_7_ar.pag" else "https://cdn.example/assert/pag/vip_banner_7.pag"
                                else -> if (ResourceUtils.isRtl()) "https://cdn.example/assert/pag/vip_banner_8_ar.pag" else "https://cdn.example/assert/pag/vip_banner_8.pag"
                            },
                            null,
                            12
                        )
                        vipRoot.visibility = View.VISIBLE
                    } else {
                        // The normal layout loads no animation and no level icon, only avatar,
                        // names, gift image and count.
                        relationRoot.visibility = View.GONE
                        vipRoot.visibility = View.GONE
                        ImageLoader.loadAvatar(giftBannerData.avatar, normalBinding.avatar as ImageView, vipLevel, true)
                        (normalBinding.nick as TextView).text = giftBannerData.nick.toString()
                        (normalBinding.targetName as TextView).text = nick1
                        ImageLoader.loadImage(giftBannerData.gift?.giftUrl, normalBinding.giftImage as ImageView)
                        (normalBinding.giftCount as TextView).text = "x${giftBannerData.giftNum}"
                        normalRoot.visibility = View.VISIBLE
                    }
                }

                // The shared gift root is what gets shown and timed, not the individual variant
                // root, so the dismiss callback hides all three variants together.
                showBannerView(binding.root as ConstraintLayout)

                // The listener is set again on every show so that it carries the current banner's
                // data. Code 15 and the payload are passed to BannerClickListener.
                ViewClicks.setOnClick(binding.last as View, null, BannerClickListener(15, giftBannerData), 3)
            }
        } else if (expandeanBannerData != null) {
            // The expand-bean layout is inflated from a non-null stub, so it is always shown,
            // unlike the optional egg and valnoTo layouts.
            if (expandBeanView == null) {
                val view = expandBeanStub.inflate()
                expandBeanView = view
                val ivAvatar1 = ViewFinder.findChildViewById(R.id.iv_avatar, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362308))
                if (ViewFinder.findChildViewById(R.id.iv_bg, view) as ImageView? == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362337))
                }
                val ivGift1 = ViewFinder.findChildViewById(R.id.iv_gift, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362497))
                if (ViewFinder.findChildViewById(R.id.banner_37c, view) as ImageView? == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362684))
                }
                val tvPlus1 = ViewFinder.findChildViewById(R.id.tv_balance, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363503))
                val tvNick1 = ViewFinder.findChildViewById(R.id.tv_nickname_2, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363650))
                if (ViewFinder.findChildViewById(R.id.banner_82c, view) as TextView? == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363884))
                }
                val bottomBarrier = ViewFinder.findChildViewById(R.id.banner_bottom_barrier, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363955))
                // Two looked-up children are presence checks only. The binding keeps avatar, prize
                // image, amount text, nick text and bottom barrier.
                expandBeanBinding = BeanBannerBinding(
                    view as ConstraintLayout,
                    ivAvatar1,
                    ivGift1,
                    tvPlus1,
                    tvNick1,
                    bottomBarrier,
                    3
                )
            }

            // The amount is shown as "x" followed by giftGold, for example "x500" for 500 gold.
            expandBeanBinding?.let { binding ->
                val root = binding.root as ConstraintLayout
                val ivAvatar1 = binding.avatar as ImageView
                val ivGift1 = binding.prize as ImageView
                val tvNick1 = binding.nick as TextView
                val tvPlus1 = binding.amount as TextView
                val bottomBarrier = binding.bottom as View

                ImageLoader.loadAvatar(expandeanBannerData.avatar, ivAvatar1)
                ImageLoader.loadImage(expandeanBannerData.prizeImgUrl, ivGift1)

                tvNick1.text = expandeanBannerData.nick.toString()
                tvPlus1.text = "x${expandeanBannerData.giftGold}"

                showBannerView(root)

                // Clicks go to the bottom barrier rather than the root, with listener code 16.
                ViewClicks.setOnClick(bottomBarrier, null, BannerClickListener(16, expandeanBannerData), 3)
            }
        } else if (eggBannerData != null) {
            // Without an egg stub, the egg entity is dropped and the next queued banner is tried
            // at once. The dismiss timer is not started.
            val stub = eggStub
            if (stub == null) {
                showNextBanner()
                return
            }
            // Same inflate-once pattern as the expand-bean layout, plus an extra icon whose image
            // depends on the egg type.
            if (eggView == null) {
                val view = stub.inflate()
                eggView = view
                val ivAvatar1 = ViewFinder.findChildViewById(R.id.iv_avatar, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362308))
                if (ViewFinder.findChildViewById(R.id.iv_bg, view) as ImageView? == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362337))
                }
                val ivIcon = ViewFinder.findChildViewById(R.id.banner_iv_icon, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362451))
                val ivGift1 = ViewFinder.findChildViewById(R.id.iv_gift, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362497))
                val tvPlus1 = ViewFinder.findChildViewById(R.id.tv_balance, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363503))
                val tvNick1 = ViewFinder.findChildViewById(R.id.tv_nickname_2, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363650))
                if (ViewFinder.findChildViewById(R.id.banner_82c, view) as TextView? == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363884))
                }
                val bottomBarrier = ViewFinder.findChildViewById(R.id.banner_bottom_barrier, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363955))
                eggBinding = EggBannerBinding(
                    view as ConstraintLayout,
                    ivAvatar1,
                    ivIcon,
                    ivGift1,
                    tvPlus1,
                    tvNick1,
                    bottomBarrier,
                    0
                )
            }

            eggBinding?.let { binding ->
                val root = binding.root
                val ivAvatar1 = binding.avatar
                val ivGift1 = binding.prize
                val ivIcon = binding.icon
                val tvNick1 = binding.nick
                val tvPlus1 = binding.amount
                val bottomBarrier = binding.bottom

                ImageLoader.loadAvatar(eggBannerData.avatar, ivAvatar1)
                ImageLoader.loadImage(eggBannerData.prizeImgUrl, ivGift1)
                // Type 1 picks one drawable, and every other type, including unknown ones, picks
                // the other.
                ivIcon.setImageResource(if (eggBannerData.type == 1) 2131231266 else 2131231261)

                tvNick1.text = eggBannerData.nick.toString()
                tvPlus1.text = "x${eggBannerData.giftGold}"

                showBannerView(root)

                // Listener code 17 is attached to the bottom barrier, as with the expand-bean
                // banner.
                ViewClicks.setOnClick(bottomBarrier, null, BannerClickListener(17, eggBannerData), 3)
            }
        } else if (valnoToBannerData != null) {
            // Without a valnoTo stub the entity is skipped in the same way as a missing egg stub.
            val stub = valnoToStub
            if (stub == null) {
                showNextBanner()
                return
            }
            if (valnoToView == null) {
                val view = stub.inflate()
                valnoToView = view
                // Unlike the other layouts, this one is bound through BannerViewBinding.bind
                // instead of explicit lookups, so its slots are read with different view types
                // below.
                valnoToBinding = BannerViewBinding.bind(view)
            }

            valnoToBinding?.let { binding ->
                val ivPlus1 = binding.icon as ImageView
                // Here badge holds a PAGView and effect holds a TextView, which is the reverse of
                // how the gift relation banner uses the same binding type.
                val ivAnim1 = binding.badge as PAGView
                val ivAvatar1 = binding.avatar as ImageView
                val tvNick1 = binding.title as TextView
                val tvPlus1 = binding.label as TextView
                val ivGift1 = binding.image as ImageView
                val tvGiftNum1 = binding.effect as TextView

                // Loads a bundled asset animation, with a separate file for right-to-left layouts,
                // each time the banner is shown.
                PagLoader.load(
                    ivAnim1,
                    if (ResourceUtils.isRtl()) "assets://pag/lucky_bag_banner_ar.pag" else "assets://pag/lucky_bag_banner.pag"
                )

                ImageLoader.loadAvatar(valnoToBannerData.avatar, ivAvatar1)

                tvNick1.text = valnoToBannerData.nick

                // Type 1 is a gold reward: a fixed drawable and the plain amount. Any other type
                // shows the gift image and a count prefixed with "x".
                if (valnoToBannerData.type == 1) {
                    tvPlus1.text = ResourceUtils.getString(R.string.banner_plus_gold, null)
                    ivGift1.setImageResource(2131231230)
                    tvGiftNum1.text = valnoToBannerData.amount.toString()
                } else {
                    tvPlus1.text = ResourceUtils.getString(R.string.banner_times_gift, null)
                    ImageLoader.loadImage(valnoToBannerData.giftUrl, ivGift1)
                    TextFormat.setPrefixedNumber(valnoToBannerData.giftNum, tvGiftNum1, "x")
                }

                // The uid is converted with toInt before the self check; otherwise this follows
                // the same hide-level rule as the VIP gift banner.
                val showHideExperLevel = valnoToBannerData.hideLevelSwitch == 1 && !UserSession.isSelf(valnoToBannerData.uid.toInt())
                val experLevel = if (showHideExperLevel) valnoToBannerData.experLevelHidePic else valnoToBannerData.experLevelPic
                if (experLevel.isNullOrEmpty()) {
                    ivPlus1.visibility = View.GONE
                } else {
                    ImageLoader.loadImage(experLevel, ivPlus1)
                    ivPlus1.visibility = View.VISIBLE
                }

                showBannerView(binding.root as ConstraintLayout)

                // The click target is the binding's extra slot, with listener code 18.
                ViewClicks.setOnClick(binding.extra as View, null, BannerClickListener(18, valnoToBannerData), 3)
            }
        } else if (unlockGiftBannerData != null) {
            // The unlock-gift layout is bound by hand to avatar, gift image and content text. The
            // background image is only checked for presence.
            if (unlockGiftView == null) {
                val view = unlockGiftStub.inflate()
                unlockGiftView = view
                val ivAvatar1 = ViewFinder.findChildViewById(R.id.iv_avatar, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362308))
                if (ViewFinder.findChildViewById(R.id.iv_bg, view) as ImageView? == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362337))
                }
                val ivGift1 = ViewFinder.findChildViewById(R.id.iv_gift, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362497))
                val tvNick1 = ViewFinder.findChildViewById(R.id.tv_content, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363506))
                unlockGiftBinding = SimpleBannerBinding(
                    view as ConstraintLayout,
                    ivAvatar1,
                    ivGift1,
                    tvNick1,
                    7
                )
            }

            unlockGiftBinding?.let { binding ->
                val root = binding.root
                val ivAvatar1 = binding.avatar
                val ivGift1 = binding.icon
                val tvNick1 = binding.content

                ImageLoader.loadAvatar(unlockGiftBannerData.avatar, ivAvatar1)

                // The nick is passed through ErrorReporter.ellipsize with 15 before being placed in
                // the text and searched for below.
                val nick = ErrorReporter.ellipsize(15, unlockGiftBannerData.nick)
                // Uses the gift name for the current language. A missing map, missing entry or
                // empty string falls back to the plain giftName.
                val giftName = unlockGiftBannerData.giftNameI18n?.get(LanguageConfig.currentLanguage()).let {
                    if (it.isNullOrEmpty()) unlockGiftBannerData.giftName else it
                }
                val giftLevelInfo = unlockGiftBannerData.giftLevelInfo
                // Built with string templates, so a null level info gives "Lv.null" followed by
                // the name. The same string is searched for below when colouring.
                val levelText = "Lv.${giftLevelInfo?.level} $giftName"
                // The resource string receives the shortened nick and the level text as format
                // arguments. The colouring below depends on both appearing unchanged in the
                // result.
                val text = ResourceUtils.getString(R.string.banner_gift_level_up, nick, levelText)
                val spannableString = SpanText(text)
                // The same flags are reused for every span set on this text.
                val flags = spannableString.flags
                // Colour every occurrence of the nick and of the level text
                if (!nick.isNullOrEmpty()) {
                    // Each search starts just past the previous match, so repeated occurrences are
                    // all coloured and none overlap. For example, with nick "Ann" in "Ann gave Ann
                    // Lv.3 Rose", the matches are at 0 and 9, and the loop ends when indexOf
                    // returns -1.
                    var index = 0
                    while (index != -1) {
                        index = spannableString.toString().indexOf(nick, index)
                        if (index != -1) {
                            val span = ForegroundColorSpan(ResourceUtils.getColor(R.color.accent_pink))
                            val end = nick.length + index
                            // nick is non-empty here, so end is always greater than index and the
                            // span is always applied.
                            if (index < end) {
                                spannableString.setSpan(span, index, end, flags)
                            }
                            index += nick.length
                        }
                    }
                }
                // levelText always begins with "Lv.", so this branch always runs.
                if (levelText.isNotEmpty()) {
                    var index = 0
                    while (index != -1) {
                        index = spannableString.toString().indexOf(levelText, index)
                        if (index != -1) {
                            val span = ForegroundColorSpan(ResourceUtils.getColor(R.color.banner_highlight_text))
                            val end = levelText.length + index
                            if (index < end) {
                                spannableString.setSpan(span, index, end, flags)
                            }
                            index += levelText.length
                        }
                    }
                }
                // The text is rebuilt and assigned on every show, so spans from a previous banner
                // never carry over.
                tvNick1.text = spannableString

                ImageLoader.loadImage(unlockGiftBannerData.giftLevelInfo?.picUrl, ivGift1)

                showBannerView(root)

                // Here the whole root takes the click, with listener code 19.
                ViewClicks.setOnClick(root, null, BannerClickListener(19, unlockGiftBannerData), 3)
            }
        } else if (svipLevelUpData != null) {
            // Without an svip stub the level-up entity is skipped and the next banner is tried.
            val stub = svipStub
            if (stub == null) {
                showNextBanner()
                return
            }
            if (svipView == null) {
                val view = stub.inflate()
                svipView = view
                val ivAvatar1 = ViewFinder.findChildViewById(R.id.iv_avatar, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362308))
                val ivDesc = ViewFinder.findChildViewById(R.id.banner_iv_desc, view) as PAGView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363106))
                val ivBg = ViewFinder.findChildViewById(R.id.banner_iv_bg, view) as PAGView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363111))
                val tvContent = ViewFinder.findChildViewById(R.id.tv_content, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363506))
                // Read back positionally: first is the avatar, second the tag animation, third the
                // background animation and last the content text.
                svipBinding = BindingGroup(
                    view as ConstraintLayout,
                    ivAvatar1,
                    ivDesc,
                    ivBg,
                    tvContent,
                    14
                )
            }

            svipBinding?.let { binding ->
                val root = binding.root as ConstraintLayout
                val ivAvatar1 = binding.first as ImageView
                val ivDesc = binding.second as PAGView
                val ivBg = binding.third as PAGView
                val tvContent = binding.last as TextView

                // Backgrounds exist for levels 3 to 6. Levels 1, 2 and any other value reuse the
                // level-3 background. For example, level 2 shows the level-3 background with the
                // level-2 tag.
                PagLoader.load(ivBg, when (svipLevelUpData.svipNewLevel) {
                    3 -> "https://cdn.example/assert/pag/svip_banner_3.pag"
                    4 -> "https://cdn.example/assert/pag/svip_banner_4.pag"
                    5 -> "https://cdn.example/assert/pag/svip_banner_5.pag"
                    6 -> "https://cdn.example/assert/pag/svip_banner_6.pag"
                    else -> "https://cdn.example/assert/pag/svip_banner_3.pag"
                }, null, 12)

                // Tags cover levels 2 to 6, and every other value shows the level-1 tag.
                PagLoader.load(ivDesc, when (svipLevelUpData.svipNewLevel) {
                    2 -> "https://cdn.example/assert/pag/svip_tag_2.pag"
                    3 -> "https://cdn.example/assert/pag/svip_tag_3.pag"
                    4 -> "https://cdn.example/assert/pag/svip_tag_4.pag"
                    5 -> "https://cdn.example/assert/pag/svip_tag_5.pag"
                    6 -> "https://cdn.example/assert/pag/svip_tag_6.pag"
                    else -> "https://cdn.example/assert/pag/svip_tag_1.pag"
                }, null, 12)

                ImageLoader.loadCornerImage(svipLevelUpData.avatar, ivAvatar1, blurColor = R.color.banner_highlight_text)

                // A null nick stays null: it is passed to getString as is and the nick colouring
                // is skipped.
                val nick = svipLevelUpData.nick?.let { ErrorReporter.ellipsize(10, it) }
                // Level names mirror the tag mapping, so the text and the tag always name the same
                // level. For example, level 6 gives "SVIP VI" and the level-6 tag, while level 0
                // gives "SVIP I".
                val level = when (svipLevelUpData.svipNewLevel) {
                    2 -> "SVIP II"
                    3 -> "SVIP III"
                    4 -> "SVIP IV"
                    5 -> "SVIP V"
                    6 -> "SVIP VI"
                    else -> "SVIP I"
                }

                val text = ResourceUtils.getString(R.string.banner_user_level_up, nick, level)
                val spannableString = SpanText(text)
                val flags = spannableString.flags
                // Colour every occurrence of the nick and of the level name
                if (!nick.isNullOrEmpty()) {
                    // Same non-overlapping search as in the unlock-gift banner, but the nick here
                    // uses the highlight colour instead of pink.
                    var index = 0
                    while (index != -1) {
                        index = spannableString.toString().indexOf(nick, index)
                        if (index != -1) {
                            val span = ForegroundColorSpan(ResourceUtils.getColor(R.color.banner_highlight_text))
                            val end = nick.length + index
                            if (index < end) {
                                spannableString.setSpan(span, index, end, flags)
                            }
                            index += nick.length
                        }
                    }
                }
                // level is always one of the fixed names above and never empty, so its occurrences
                // are always coloured.
                if (level.isNotEmpty()) {
                    var index = 0
                    while (index != -1) {
                        index = spannableString.toString().indexOf(level, index)
                        if (index != -1) {
                            val span = ForegroundColorSpan(ResourceUtils.getColor(R.color.banner_highlight_text))
                            val end = level.length + index
                            if (index < end) {
                                spannableString.setSpan(span, index, end, flags)
                            }
                            index += level.length
                        }
                    }
                }
                tvContent.text = spannableString

                showBannerView(root)

                // Root click with listener code 20.
                ViewClicks.setOnClick(root, null, BannerClickListener(20, svipLevelUpData), 3)
            }
        } else if (wheelWinEntity != null) {
            // Without a lucky-wheel stub the win entity is skipped and the next banner is tried.
            val stub = luckyWheelStub
            if (stub == null) {
                showNextBanner()
                return
            }
            // The coin image is the layout's iv_bg view, stored in the binding's icon slot.
            if (luckyWheelView == null) {
                val view = stub.inflate()
                luckyWheelView = view
                val ivAvatar1 = ViewFinder.findChildViewById(R.id.iv_avatar, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362308))
                val ivCoin = ViewFinder.findChildViewById(R.id.iv_bg, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362337))
                val tvDesc = ViewFinder.findChildViewById(R.id.tv_content, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363506))
                luckyWheelBinding = SimpleBannerBinding(
                    view as ConstraintLayout,
                    ivAvatar1,
                    ivCoin,
                    tvDesc,
                    6
                )
            }

            luckyWheelBinding?.let { binding ->
                val root = binding.root
                val ivAvatar1 = binding.avatar
                val ivCoin = binding.icon
                val tvDesc = binding.content

                // Rotation starts again on every show. Only reset clears it; the dismiss callback
                // only hides the root.
                AnimUtil.startRotation(ivCoin)
                ImageLoader.loadAvatar(wheelWinEntity.avatar, ivAvatar1)

                val nick = wheelWinEntity.nick
                // A null nick becomes the literal text "null", because the nullable result is
                // converted with toString. The gold amount is passed as text.
                tvDesc.text = ResourceUtils.getString(
                    2131953029,
                    (if (nick != null) ErrorReporter.ellipsize(10, nick) else null).toString(),
                    wheelWinEntity.winGold.toString()
                )

                showBannerView(root)

                // This banner uses MemberClickListener, given the win entity and 0, instead of a
                // coded BannerClickListener.
                ViewClicks.setOnClick(root, null, MemberClickListener(wheelWinEntity, 0), 3)
            }
        } else {
            // An entity with no recognised payload is discarded and the next one is tried.
            showNextBanner()
        }
    }

    /**
     * Returns the controller to an idle state while keeping inflated views and bindings, so
     * banners shown later reuse them without inflating again.
     */
    fun reset() {
        // The queue is cleared before the timer is cancelled, so nothing remains for a later
        // showNextBanner call to pick up.
        pendingQueue.clear()
        dismissTimer.value.cancel()

        // Both PAG views in the gift layout are stopped and their caches freed. The normal variant
        // has no animation to stop.
        giftBinding?.let {
            val relationPag = (it.first as BannerViewBinding).effect as PAGView
            relationPag.stop()
            relationPag.freeCache()
            val vipPag = (it.third as VipGiftBannerBinding).pagView as PAGView
            vipPag.stop()
            vipPag.freeCache()
            (it.root as ConstraintLayout).visibility = View.GONE
        }

        // The egg and expand-bean layouts hold no animations, so hiding them is enough.
        eggBinding?.let {
            it.root.visibility = View.GONE
        }

        expandBeanBinding?.let {
            (it.root as ConstraintLayout).visibility = View.GONE
        }

        // In this layout the badge slot is the PAG view, as it is when the banner is shown.
        valnoToBinding?.let {
            val pag = it.badge as PAGView
            pag.stop()
            pag.freeCache()
            (it.root as ConstraintLayout).visibility = View.GONE
        }

        unlockGiftBinding?.let {
            it.root.visibility = View.GONE
        }

        // Both the tag and background animations are released before the root is hidden.
        svipBinding?.let {
            val descPag = it.second as PAGView
            descPag.stop()
            descPag.freeCache()
            val bgPag = it.third as PAGView
            bgPag.stop()
            bgPag.freeCache()
            (it.root as ConstraintLayout).visibility = View.GONE
        }

        // Clears the rotation started in the lucky-wheel branch so it does not keep running on a
        // hidden view.
        luckyWheelBinding?.let {
            it.icon.clearAnimation()
            it.root.visibility = View.GONE
        }
    }

}
