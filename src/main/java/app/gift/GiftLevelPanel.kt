/*
 * Drives the level area of the room gift board: it shows or hides one section per current gift
 * type, fills each section from fetched or pushed data, and previews the experience the selected
 * gift would add. The three load methods send signed GET requests, bind the parsed responses to
 * the board's lifecycle and pass them to GiftLevelHandler variants. The bind and update methods
 * write straight into the overlay binding. State shared between calls lives in the mutable fields:
 * refreshProgress and updateExpHint read expMax, expCurrent and isMaxLevel,
 * updateSecondaryProgress reads experience set by onLevelUpgraded, and updateProgressBar reads
 * level, myLevel and the gold values. GiftManager and RoomStateManager are read on every call, so
 * each result follows their state at that moment.
 */
package app.gift

import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.drawable.DrawableCreator
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.event.EventUpdateCustomLevel
import com.nw.nawa.voice.business.gift.event.EventUpdateFunPic
import com.nw.nawa.voice.business.gift.level.entity.GiftCpFirstEntity
import com.nw.nawa.voice.business.gift.level.entity.GiftLevelWealthEntity
import com.nw.nawa.voice.business.gift.level.entity.RelationEntity
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import app.text.CommonUtils
import gift.board.GiftBoardDialog
import app.click.DispatchWrapper
import app.core.AnimationLoader
import app.core.TaggedHandler
import app.network.HttpManager
import app.image.ImageLoader
import app.lifecycle.LifecycleBinder
import app.animation.GiftManager
import app.collection.MapUtils
import app.binding.apply.RoomGiftOverlay
import net.rentarex.HttpRequestFactory
import app.medal.ResultHandler
import app.room.callback.RoomStateManager
import app.session.UserSession
import app.task.RequestSigner
import app.common.Logger2
import utils.dp2px
import utils.getResColor
import utils.getResString
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * binding supplies every view this panel touches, viewModel is the lifecycle owner each request is
 * bound to, and isSelf decides whether updateExpHint counts recipients from room state or fixes
 * the count at 1.
 */
class GiftLevelPanel(val binding: RoomGiftOverlay, val viewModel: GiftBoardDialog, val isSelf: Boolean) {

    /**
     * Upper bound of the celebration experience bar, also used with expCurrent to compute the
     * remaining experience shown in the default hint.
     */
    var expMax = 0L

    var expCurrent = 0L

    /**
     * When true, updateExpHint shows the max-level text and skips all price and count work.
     */
    var isMaxLevel = false

    var relationId = 0
    /**
     * Set by onLevelUpgraded and added as the base of the secondary progress in
     * updateSecondaryProgress, so it must be assigned before that call.
     */
    var experience = 0

    /**
     * Compared with myLevel in updateProgressBar; equality means the bar is drawn full and the
     * top-level label is hidden.
     */
    var level = 0
    var myLevel = 0

    var goldMax = 0L
    var goldCurrent = 0L

    /**
     * Each loader follows the same steps: build params, sign them with the "sn" key, prepare the
     * request, encode the params, parse the "data" field into the entity class, then subscribe
     * with success and error wrappers around one ResultHandler.
     */
    fun loadExperience() {
        val callback = GiftLevelHandler(this, 5)
        val params = MapUtils.paramsOf("type" to 1)
        val handler = ResultHandler(9, callback)
        HttpManager.prepare(false)
        // Signing runs before encodeParams, so anything it adds to params is part of the encoded
        // data passed to the parser.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/level/exeperience/get")
        val request = HttpRequestFactory.get("/level/exeperience/get")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // Binding to viewModel ties the subscription to the gift board's lifecycle rather than to
        // this panel.
        LifecycleBinder.bind(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, GiftLevelWealthEntity::class.java, false)
            ),
            viewModel
        ).subscribe(DispatchWrapper(18, handler), TaggedHandler(23, handler))
    }

    /**
     * Max is set before progress so the new progress is measured against the new bound;
     * updateExpHint then redraws the secondary progress on the same bar.
     */
    fun refreshProgress() {
        val celebration = binding.celebration
        celebration.pbExp.max = expMax.toFloat()
        celebration.pbExp.progress = expCurrent.toFloat()
        celebration.tvProgress.text = "${expCurrent}/${expMax}"
        updateExpHint()
    }

    /**
     * Each section is tied to one current gift type, except celebration, which follows
     * isLevelPanelVisible.
     */
    fun refreshVisibility() {
        val level2 = binding.level2.root
        val agencyFun = binding.agencyFun.root

        val experience = binding.experience.root
        val celebration = binding.celebration.root
        val levelProgress = binding.levelProgress.root
        val fun2 = binding.fun2.root
        experience.visibility =
            if (GiftManager.currentGiftType == 23) View.VISIBLE else View.GONE
        celebration.visibility =
            if (isLevelPanelVisible()) View.VISIBLE else View.GONE
        levelProgress.visibility =
            if (GiftManager.currentGiftType == 24) View.VISIBLE else View.GONE
        fun2.visibility =
            if (GiftManager.currentGiftType == 26) View.VISIBLE else View.GONE
        agencyFun.visibility =
            if (GiftManager.currentGiftType == 28) View.VISIBLE else View.GONE
        level2.visibility =
            if (GiftManager.currentGiftType == 32) View.VISIBLE else View.GONE
        // The outer container is shown when at least one section is visible and hidden when none
        // is, so an unhandled gift type collapses the whole area.
        binding.flGiftLevel.visibility = if (
            experience.visibility == View.VISIBLE
            || celebration.visibility == View.VISIBLE
            || levelProgress.visibility == View.VISIBLE
            || agencyFun.visibility == View.VISIBLE
            || level2.visibility == View.VISIBLE
            || fun2.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE
    }

    /**
     * The relationId parameter, not the field of the same name, is sent; relationType is always 0
     * here.
     */
    fun loadRelationPanel(relationId: Int) {
        val callback = GiftLevelHandler(this, 0)
        val params = MapUtils.paramsOf("relationType" to 0, "relationId" to relationId)
        val handler = ResultHandler(11, callback)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/relation/getPanelRelationById")
        val request = HttpRequestFactory.get("/relation/getPanelRelationById")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        LifecycleBinder.bind(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, GiftCpFirstEntity::class.java, false)
            ),
            viewModel
        ).subscribe(DispatchWrapper(12, handler), AnimationLoader(17, handler))
    }

    fun loadSpecialRelation() {
        // The id is taken from GiftManager.panelState at call time, not from the relationId field.
        val relationId = GiftManager.panelState
        val callback = GiftLevelHandler(this, 6)
        val params = MapUtils.paramsOf("relationId" to relationId)
        val handler = ResultHandler(5, callback)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/relation/getPanelSpecialRelationById")
        val request = HttpRequestFactory.get("/relation/getPanelSpecialRelationById")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        LifecycleBinder.bind(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, RelationEntity::class.java, false)
            ),
            viewModel
        ).subscribe(AnimationLoader(20, handler), TaggedHandler(19, handler))
    }

    /**
     * Fills the fun2 section; an unknown relationType falls back to the same drawable for both the
     * rank icon and the relation level icon.
     */
    fun bindRelation(data: RelationEntity) {
        val fun2 = binding.fun2
        // 按关系类型展示排名图标
        fun2.ivRankIcon.setImageResource(
            when (data.relationType) {
                1 -> 2131231888
                2 -> 2131231891
                3 -> 2131231890
                4 -> 2131231892
                else -> 2131231974
            }
        )
        // Ranks from 1 to 50 are shown as is, while 0 or anything above 50 shows "50+": 12 gives
        // "12", 0 and 51 both give "50+".
        fun2.tvRankNo.text =
            "${if (data.weekRankNo != 0 && data.weekRankNo <= 50) data.weekRankNo else "50+"}"
        fun2.tvGiftValue.text = "${data.behindValue}"

        // A missing user leaves a null URL for the placeholder loader, so one side can be empty
        // without affecting the other.
        ImageLoader.loadPlaceholderImage(data.leftUser?.avatar, fun2.ivAvatarFirst)
        ImageLoader.loadPlaceholderImage(data.rightUser?.avatar, fun2.ivAvatarSecond)

        // 按关系类型展示关系等级图标
        fun2.ivRelationLevel.setImageResource(
            when (data.relationType) {
                1 -> 2131231885
                2 -> 2131231893
                3 -> 2131231887
                4 -> 2131231894
                else -> 2131231974
            }
        )
    }

    fun onLevelUpgraded(data: UpgradeLevelEntity) {
        // Updates the cached type-28 gift's picture in place so the gift list shows the upgraded
        // image without a reload.
        GiftManager.giftPanelCache[28]?.find {
            it.giftId == data.giftId
        }?.apply {
            giftUrl = data.giftLevelInfo?.picUrl
        }
        // Posted before the views are filled, so listeners receive the upgrade even though this
        // method then returns early at max level.
        LiveEventBus.get<EventUpdateFunPic>(EventUpdateFunPic::class.java).post(EventUpdateFunPic(data))
        val levelProgress = binding.agencyFun
        experience = data.experience
        ImageLoader.loadImage(data.giftLevelInfo?.picUrl, levelProgress.ivImage)
        levelProgress.tvGiftLevel.text = "Lv.${data.giftLevelInfo?.level}"
        // Without needMax the bar's max falls back to experience, so the bar draws full.
        levelProgress.pbProgress.max = (data.giftLevelInfo?.needMax ?: experience).toFloat()
        levelProgress.pbProgress.progress = experience.toFloat()
        levelProgress.tvProgressText.text = "${experience}/${data.giftLevelInfo?.needMax}"
        updateSecondaryProgress()

        // When the current and next level match, the next-level views are hidden and the max-level
        // text is shown; the method returns before the next-level image loads.
        if (data.giftLevelInfo?.level == data.nextGiftLevelInfo?.level) {
            levelProgress.ivNextImage.visibility = View.GONE
            levelProgress.tvNextLevel.visibility = View.GONE
            levelProgress.tvEffectText.text = R.string.relation_max_level.getResString()
            return
        }
        ImageLoader.loadImage(data.nextGiftLevelInfo?.picUrl, levelProgress.ivNextImage)
        levelProgress.tvNextLevel.text = "Lv.${data.nextGiftLevelInfo?.level}"
        levelProgress.tvEffectText.text = R.string.relation_levelup.getResString()

        // Shown again explicitly because an earlier max-level call may have hidden these views.
        levelProgress.ivNextImage.visibility = View.VISIBLE
        levelProgress.tvNextLevel.visibility = View.VISIBLE
    }

    /**
     * Only the type-28 section gets a secondary progress; for other types this method does
     * nothing.
     */
    fun updateSecondaryProgress() {
        if (GiftManager.currentGiftType == 28) {
            // The member count comes from currentTab (minus 1 when kickEnabled is false) while
            // muted, otherwise from the active mic member list.
            val memberCount =
                if (RoomStateManager.muted) {
                    if (RoomStateManager.kickEnabled) {
                        RoomStateManager.currentTab
                    } else {
                        RoomStateManager.currentTab - 1
                    }
                } else {
                    RoomStateManager.getActiveMicMembers().size
                }
            val agencyFun = binding.agencyFun
            // Secondary progress is memberCount times defaultGiftType plus experience: 3 members,
            // defaultGiftType 10 and experience 50 give 80.
            agencyFun.pbProgress.setSecondaryProgress(
                (memberCount * GiftManager.defaultGiftType + experience).toFloat()
            )
        }
    }

    /**
     * Writes the celebration hint and secondary progress only while isLevelPanelVisible holds;
     * otherwise both are left untouched.
     */
    fun updateExpHint() {
        if (isLevelPanelVisible()) {
            val celebration = binding.celebration
            val pbExp = celebration.pbExp
            val tvNext = celebration.tvNextLevelHint
            if (isMaxLevel) {
                // 展示满级
                tvNext.text = R.string.relation_max_level.getResString()
                return
            }
            // Recipient count: when isSelf is false it is 1; when muted it is currentTab, or
            // currentTab minus 1 if kickEnabled is false; otherwise a selected member counts as 1
            // or 0 by isSelect, and with no selection it is the active mic member count.
            val count = if (isSelf) {
                if (RoomStateManager.muted) {
                    if (RoomStateManager.kickEnabled) {
                        RoomStateManager.currentTab
                    } else {
                        RoomStateManager.currentTab - 1
                    }
                } else {
                    val selectedMem = RoomStateManager.selectedMember
                    if (selectedMem == null) {
                        RoomStateManager.getActiveMicMembers().size
                    } else {
                        if (selectedMem.isSelect) 1 else 0
                    }
                }
            } else {
                1
            }

            val currentGift = GiftManager.defaultGift
            // 如果礼物为空则采用默认提示
            if (currentGift == null) {
                // The default tip shows the remaining experience and the user's experLevel plus 1,
                // which is 1 when there is no current user.
                tvNext.text = R.string.room_user_next_level_experience_tip.getResString(
                    "${expMax - expCurrent}",
                    "${(UserSession.currentUser?.experLevel ?: 0) + 1}"
                )
                pbExp.secondaryProgress = 0f
                return
            }

            // A zero or negative count falls back to the same default tip and clears the secondary
            // progress.
            if (count <= 0) {
                tvNext.text = R.string.room_user_next_level_experience_tip.getResString(
                    "${expMax - expCurrent}",
                    "${(UserSession.currentUser?.experLevel ?: 0) + 1}"
                )
                pbExp.secondaryProgress = 0f
            } else {
                runCatching {
                    val isNoble =
                        GiftManager.isCurrentGiftType20() || GiftManager.isCurrentGiftType27()
                    // Price is goldPrice times defaultGiftType times count, times 0.1 for the two
                    // type checks below and 1.02 for "svip": goldPrice 100, defaultGiftType 10 and
                    // count 2 give 2000, or 2040 for svip.
                    var price = BigDecimal(currentGift.goldPrice)
                        .multiply(BigDecimal(GiftManager.defaultGiftType))
                    price = price.multiply(BigDecimal(count))
                    // BigDecimal(0.1) takes the double's exact binary value, so the product
                    // carries tiny trailing digits; the FLOOR scaling below trims them, so 2000
                    // becomes "200.0" and is shown as "+200EXP".
                    price = price.multiply(BigDecimal(if (isNoble) 0.1 else 1.0))
                    price = price.multiply(BigDecimal(if (currentGift.giftSubType == "svip") 1.02 else 1.0))
                    // Capped at Integer.MAX_VALUE before adding expCurrent, so an oversized price
                    // pins the secondary progress instead of wrapping.
                    val result =
                        if (price > Integer.MAX_VALUE.toBigDecimal()) {
                            Integer.MAX_VALUE
                        } else {
                            price.toInt()
                        }
                    pbExp.secondaryProgress = result + expCurrent.toFloat()
                    // Rounding down to one decimal and then dropping a trailing ".0" shows whole
                    // values without a fraction: 2040.0 gives "+2040EXP", 12.34 gives "+12.3EXP".
                    val text = price.setScale(1, RoundingMode.FLOOR).toString()
                    tvNext.text =
                        "+${if (text.endsWith(".0")) text.dropLast(2) else text}EXP"
                }.onFailure {
                    it.printStackTrace()
                    Logger2.error(it)
                }
            }
        }
    }

    /**
     * Fills the levelProgress section: tvNextLevel shows level and tvTopLevel shows myLevel, each
     * with the "Lv." prefix.
     */
    fun updateProgressBar() {
        val levelProgress = binding.levelProgress
        val nextLevel = levelProgress.tvNextLevel
        val topLevel = levelProgress.tvTopLevel
        val pbProgress = levelProgress.pbProgress

        CommonUtils.setTextWithNumber(level, nextLevel, "Lv.")
        // 金币超过最大值
        var max: Long = goldMax
        // The progress bar takes an Int, so max and current are divided by one shared factor that
        // brings the larger of them below Int.MAX_VALUE, keeping their proportion.
        var current = goldCurrent
        // For example, max 5,000,000,000 and current 3,000,000,000 give scale 5,000,000,000 /
        // 2,147,483,647 + 1 = 3, so the values become 1,666,666,666 and 1,000,000,000; values
        // already below Int.MAX_VALUE give scale 1.
        val scale = (maxOf(max, current) / Int.MAX_VALUE + 1).coerceAtLeast(1L)
        max /= scale
        current /= scale
        // 相等则为最大值
        if (level == myLevel) {
            // Setting current to the scaled max draws the bar full whenever level equals myLevel.
            current = max
        }
        // A zero max becomes 1 so the bar never gets a zero upper bound.
        val maxProgress = if (max == 0L) 1 else max.toInt()
        // Any exception from setting the bar is discarded without logging, leaving the bar
        // unchanged.
        runCatching {
            pbProgress.max = maxProgress
            pbProgress.progress = current.toInt()
        }
        // The text uses the unscaled gold values, so it shows real amounts even when the bar was
        // scaled down.
        levelProgress.tvPercentage.text =
            if (level == myLevel) "$goldCurrent" else "$goldCurrent/$goldMax"
        CommonUtils.setTextWithNumber(myLevel, topLevel, "Lv.")
        topLevel.visibility =
            if (level == myLevel) View.GONE else View.VISIBLE
    }

    /**
     * 更新自定义等级进度条
     */
    fun updateCustomLevel(giftId: Int, giftLevel: Int, max: Int, remain: Int) {
        // Progress shows remain out of max, so the bar fills as remain grows.
        val levelBinding = binding.experience
        val tvLevel = levelBinding.tvLevel
        val pbValue = levelBinding.pbValue
        val tvValue = levelBinding.tvValue

        setLevelBadge(tvLevel, giftLevel)
        pbValue.max = max.toFloat()
        pbValue.progress = remain.toFloat()
        tvValue.text = "$remain/$max"

        // 更新缓存
        GiftManager.giftPanelCache[23]?.find { it.giftId == giftId }
            ?.apply {
                customLevel = giftLevel
            }
        LiveEventBus.get<EventUpdateCustomLevel>(EventUpdateCustomLevel::class.java)
            .post(EventUpdateCustomLevel(giftId, giftLevel))
    }

    /**
     * 给view 设置徽章
     */
    fun setLevelBadge(tvLevel: TextView, level: Int) {
        // Level 0 hides the badge; every other value shows it, and the visibility reset at the end
        // makes a hidden badge reappear.
        if (level == 0) {
            tvLevel.visibility = View.GONE
            return
        }
        // Levels 1 to 3 each get their own gradient colours; any other non-zero value, including
        // negatives and values above 4, is shown as "Lv.4" with the fourth style. All styles share
        // a 90-degree gradient, 6dp corners and a 0.5dp white stroke.
        when (level) {
            1-> {
                tvLevel.text = "Lv."+"1"
                tvLevel.background = DrawableCreator.Builder()
                    // 渐变
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setGradientAngle(90)
                    .setGradientColor(
                        R.color.frame_grad_border_br.getResColor(),
                        R.color.current_gift_indicator.getResColor()).setCornersRadius(6f.dp2px())
                    .setStrokeWidth(0.5f.dp2px())
                    .setStrokeColor(R.color.white.getResColor())
                    .build()

            }
            2 -> {
                tvLevel.text = "Lv."+"2"
                tvLevel.background = DrawableCreator.Builder()
                    // 渐变
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setGradientAngle(90)
                    .setGradientColor( R.color.welcome_code_fill.getResColor(),
                        R.color.route_split_line.getResColor()).setCornersRadius(6f.dp2px())
                    .setStrokeWidth(0.5f.dp2px())
                    .setStrokeColor(R.color.white.getResColor())
                    .build()

            }
            3 ->{
                tvLevel.text = "Lv."+"3"
                tvLevel.background = DrawableCreator.Builder()
                    // 渐变
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setGradientAngle(90)
                    .setGradientColor( R.color.frame_gold_br.getResColor(),
                        R.color.frame_crystal_tl.getResColor()).setCornersRadius(6f.dp2px())
                    .setStrokeWidth(0.5f.dp2px())
                    .setStrokeColor(R.color.white.getResColor())
                    .build()
            }
            else->{
                tvLevel.text = "Lv."+"4"
                tvLevel.background = DrawableCreator.Builder()
                    // 渐变
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setGradientAngle(90)
                    .setGradientColor( R.color.room_invite_user_uc_tl.getResColor(),
                        R.color.position_manager.getResColor()).setCornersRadius(6f.dp2px())
                    .setStrokeWidth(0.5f.dp2px())
                    .setStrokeColor(R.color.white.getResColor())
                    .build()
            }
        }
        tvLevel.visibility = View.VISIBLE

    }

    /**
     * 是否为等级面板界面
     */
    fun isLevelPanelVisible() = GiftManager.let {
            // True for current gift types 2, 21, 22 and 25, and whenever either of GiftManager's
            // type-20 or type-27 checks passes; refreshVisibility and updateExpHint both depend on
            // it.
            it.currentGiftType == 2 || it.isCurrentGiftType20() || it.isCurrentGiftType27() || it.currentGiftType == 21 || it.currentGiftType == 22 || it.currentGiftType == 25
        }

    /**
     * Each avatar is handled on its own: a null or empty URL shows the default drawable, otherwise
     * a corner image with the border colour is loaded.
     */
    fun setAvatars(masterUrl: String?, guardUrl: String?) {
        val levelProgress = binding.levelProgress
        val ivAvatarGuard = levelProgress.ivAvatarGuard
        val ivAvatarMaster = levelProgress.ivAvatarMaster
        if (!masterUrl.isNullOrEmpty()) {
            ImageLoader.loadCornerImage(masterUrl, ivAvatarMaster, blurColor = R.color.gift_level_avatar_border)
        } else {
            // 展示男孩默认头像
            ivAvatarMaster.setImageResource(R.drawable.defoult_boy_icon)
        }
        if (!guardUrl.isNullOrEmpty()) {
            ImageLoader.loadCornerImage(guardUrl, ivAvatarGuard, blurColor = R.color.gift_level_avatar_border)
            return
        }
        // 展示男孩默认头像
        ivAvatarGuard.setImageResource(R.drawable.defoult_boy_icon)
    }

    /** Loads the type-23 gift's custom level progress (posted by the gift board). */
    val levelRunnable = GiftLevelRunnable(this, 0)

    /** Loads the type-32 gift's agency level detail (posted by the gift board). */
    val surpriseRunnable = GiftLevelRunnable(this, 1)

    /**
     * Created once with the panel, so the same PanelAction instances, built with 0 here and 1
     * below, last as long as the panel.
     */
    private val leftListener = PanelAction(this, 0)

    private val rightListener = PanelAction(this, 1)
}
