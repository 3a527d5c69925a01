/*
 * Shows queued room banners, with behaviour chosen by the type code each constructor sets. Types
 * other than 3 and 4 slide text messages across the screen in up to six parallel slots. Type 3
 * shows one fighter-prize banner at a time, and type 4 one lucky-gift banner at a time. Type 1
 * only carries session times and writes them to the default shared preferences. The untyped fields
 * change meaning with the type, so each method casts them to what its own constructor stored, and
 * banner views are inflated from the stub lazily when the first entry is shown.
 */
package ui.banner

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeMsgEntity
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText
import app.animation.BannerAnimator
import app.binding.FighterBannerBinding
import app.binding.LuckGiftBannerBinding
import app.tracking.ViewUtils
import app.context.ContextFolder
import app.dispatch.SwitchAction
import app.egg.ServiceFactory
import app.event.dispatch.BannerSlot
import app.event.dispatch.LikeAnimationListener
import app.handler.LocaleUtils
import app.handler.StyledText
import app.room.expandbean.ClickDispatcher
import app.image.ImageLoader
import app.select.KeySelector
import app.task.RequestSigner
import app.util.pair.LazyHolder
import app.util.pair.SafeLazy
import app.util2.AppUtils
import app.vap.LazyFactory
import app.room2.Easing
import app.report.ErrorReporter
import app.compare.ComparatorWrapper
import uiutil.UiUtils
import app.backnav.DelayedAction
import app.util.ResourceUtils
import app.view.ViewHelper
import java.util.ArrayList
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.PriorityBlockingQueue
import org.libpag.PAGView
import stub.StubViews

class BannerQueue {
    /**
     * Pending entries: a PriorityBlockingQueue for types 2 and 4, a LinkedList for type 3, and the
     * session end time for type 1.
     */
    var queue: Any? = null
    /**
     * Type 3 and 4 hold a lazy BannerAnimator here; type 1 holds the session UUID; the text path
     * stores its inflated FrameLayout here and treats null as "not inflated yet".
     */
    var state: Any? = null

    /**
     * Builds a fighter-prize queue (type 3) or lucky-gift queue (type 4); b is used as an extra
     * pixel offset added to the banner's top margin, not as a counter.
     */
    constructor(b: Int, c: ViewStub, i: Int) {
        this.type = i
        when (i) {
            4 -> {
                this.activeCount = b
                this.source = c
                // Initial capacity 11 only sizes the heap; the queue grows as needed and polls in
                // the comparator's order.
                this.queue = PriorityBlockingQueue(11, ComparatorWrapper(6, KeySelector(14)))
                this.state = LazyFactory.create(ServiceFactory(29))
            }
            else -> {
                this.activeCount = b
                this.source = c
                this.queue = LinkedList<Any>()
                this.state = LazyFactory.create(ServiceFactory(28))
            }
        }
    }

    /**
     * Selects which branch showNext, displayMessage and reset take; fixed once a constructor sets
     * it.
     */
    val type: Int
    /**
     * On the text path it counts banners started and caps them at six; types 3 and 4 add it to the
     * top margin in pixels; type 1 writes it as the interruption count.
     */
    var activeCount = 0
    /**
     * The ViewStub to inflate for banner types, the Context for type 0, or the session start time
     * for type 1.
     */
    var source: Any? = null
    /**
     * Inflated banner root; null until the first banner is displayed, which triggers inflation
     * once.
     */
    var rootView: Any? = null
    /**
     * Slot list for text banners, view binding for types 3 and 4, or source application info for
     * type 1.
     */
    var holders: Any? = null

    /**
     * Type 0 starts with activeCount at 100, which already exceeds the six-banner cap checked in
     * showNext.
     */
    constructor(context: Context) {
        this.type = 0
        this.activeCount = 100
        this.source = context
        this.holders = ArrayList<Any>()
    }

    /**
     * Takes one text message and animates it across the screen; each call starts at most one
     * banner, so it must be called again for each further entry.
     */
    fun showNext() {
        // The fighter prize (3) and lucky gift (4) queues show their banners through displayMessage.
        if (type == 3 || type == 4) return displayMessage()
        val holders = this.holders as ArrayList<BannerSlot>
        val queue = this.queue as PriorityBlockingQueue<ReceiveInputText>
        // Nothing happens when the queue is empty or six banners have already been started.
        if (!queue.isEmpty() && this.activeCount < 6) {
            val inputText = queue.poll()
            // Null or empty messages are dropped and the next entry is tried at once, recursing
            // until a usable message or an empty queue is found.
            if (inputText == null || inputText.inputText.length == 0) {
                showNext()
                return
            }
            // First use inflates the stub and creates six slots, matching the six-banner cap
            // above.
            if (this.state == null) {
                val root = (this.source as android.view.ViewStub).inflate() as FrameLayout
                this.state = root
                this.rootView = StubViews(root, root)
                for (i in 0 until 6) {
                    holders.add(BannerSlot())
                }
            }
            val bannerView = this.rootView as StubViews?
            if (bannerView != null) {
                // Counted before a free slot is found, so the count grows even when every slot is
                // busy and nothing is shown.
                this.activeCount += 1
                (bannerView.container as FrameLayout).setVisibility(View.VISIBLE)
                // First slot whose animation is not running
                val freeHolder = holders.firstOrNull { holder ->
                    val animator = holder.animatorSet
                    // A slot is reusable once its AnimatorSet has finished; slots never used have
                    // no set at all.
                    animator == null || !animator.isRunning
                }
                if (freeHolder != null) {
                    val container = bannerView.content as FrameLayout
                    val avatar = inputText.userInfo?.avatar
                    val nick = inputText.userInfo?.nick
                    val vipLevel = inputText.userInfo?.vipInfo?.vipLevel
                    val text = inputText.inputText
                    val onAnimationEnd = SwitchAction(11, this, bannerView)
                    val layout = LayoutInflater.from(container.context).inflate(R.layout.item_room_txt_banner, null as android.view.ViewGroup?, false)
                    val avatarView = layout.requireViewById<ImageView>(R.id.iv_avatar)
                    val messageView = layout.requireViewById<TextView>(R.id.tv_message)
                    val cParams = avatarView.getLayoutParams() as ConstraintLayout.LayoutParams
                    // Each banner gets a random vertical position from one of the slot's six
                    // offsets, converted from dp to pixels.
                    cParams.topMargin = ResourceUtils.dp2px(freeHolder.bannerPositions[(0..5).random()])
                    avatarView.setLayoutParams(cParams)
                    ImageLoader.loadAvatar(avatar, avatarView, vipLevel, true, 0, 240f)
                    // Nicknames are shortened to 15 characters before being joined to the message.
                    val finalNick = nick?.let { ErrorReporter.ellipsize(15, it) }
                    // Right-to-left layouts put the text first and the nickname last, so the
                    // highlighted keyword also differs by direction.
                    val styledText = StyledText(if (ResourceUtils.isRtl()) RequestSigner.concat(text, " :", finalNick) else RequestSigner.concat(finalNick, ": ", text))
                    val keyword = if (ResourceUtils.isRtl()) Easing.concat(":", finalNick) else RequestSigner.concat(finalNick, ":")
                    if (!TextUtils.isEmpty(keyword)) {
                        var idx = 0
                        // Colours every occurrence of the keyword; advancing by its length skips
                        // past each match, so with keyword "Amy:" the text "Amy: hi Amy:" gets
                        // spans at 0 and 8, and the loop ends when indexOf returns -1.
                        while (idx != -1) {
                            idx = styledText.toString().indexOf(keyword.toString(), idx)
                            if (idx != -1) {
                                val span = ForegroundColorSpan(ResourceUtils.getColor(R.color.banner_txt_color))
                                val end = idx + keyword.length
                                // Guards against a zero-length span; the emptiness check above
                                // already makes end larger than idx.
                                if (idx < end) {
                                    styledText.setSpan(span, idx, end, styledText.spanFlags)
                                }
                                idx += keyword.length
                            }
                        }
                    }
                    messageView.setText(styledText)
                    container.addView(layout)
                    // The banner enters from one screen edge and leaves past the other: with a
                    // width of 1080 it moves from 1080 to -1080, or from -1080 to 1080 in
                    // right-to-left layouts.
                    var startX = ResourceUtils.getScreenWidth().toFloat()
                    if (ResourceUtils.isRtl()) startX = -startX
                    val endX = -startX
                    layout.setTranslationX(startX)
                    // A hardware layer keeps the alpha and translation animations from redrawing
                    // the whole view each frame.
                    layout.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    val animators = arrayOfNulls<ObjectAnimator>(3)
                    val showAnim = ObjectAnimator.ofFloat(layout, View.ALPHA, 0.0f, 1.0f)
                    animators[0] = showAnim
                    showAnim.setDuration(1000)
                    showAnim.setInterpolator(LinearInterpolator())
                    val moveAnim = ObjectAnimator.ofFloat(layout, View.TRANSLATION_X, startX, endX)
                    animators[1] = moveAnim
                    moveAnim.setDuration(5000L)
                    moveAnim.setInterpolator(LinearInterpolator())
                    val hideAnim = ObjectAnimator.ofFloat(layout, View.ALPHA, 1.0f, 0.0f)
                    animators[2] = hideAnim
                    hideAnim.setDuration(1000)
                    hideAnim.setInterpolator(LinearInterpolator())
                    val animatorList = animators.asList()
                    val set = AnimatorSet()
                    // Played one after another: 1 s fade in, 5 s slide, 1 s fade out, so a slot is
                    // busy for about 7 s.
                    set.playSequentially(animatorList)
                    set.start()
                    // The listener gets the layout and its container, and receives the callback
                    // built above.
                    set.addListener(LikeAnimationListener(layout, container, onAnimationEnd))
                    // Storing the set marks this slot busy for the running check in later calls.
                    freeHolder.animatorSet = set
                }
            }
        } else {
            return
        }
    }

    /**
     * Shows the next fighter-prize (type 3) or lucky-gift (type 4) entry; only one banner of these
     * types is visible at a time.
     */
    fun displayMessage() {
        when (type) {
            3 -> {
                val animator = this.state as SafeLazy<*>
                val queue = this.queue as java.util.LinkedList<FighterPrizeMsgEntity>
                // Returns while the previous banner is still animating, leaving the entry queued
                // for a later call.
                if (queue.isEmpty() || (animator.value as BannerAnimator).isAnimating()) {
                    return
                }
                val entity = queue.poll()
                // A null entry is skipped by trying again immediately.
                if (entity == null) {
                    displayMessage()
                    return
                }
                // Inflates and binds the banner only once; later calls reuse the same binding.
                if (this.rootView == null) {
                    val inflated = (this.source as ViewStub).inflate()
                    this.rootView = inflated
                    this.holders = FighterBannerBinding.bind(inflated)
                }
                val b = this.holders as FighterBannerBinding?
                if (b == null) {
                    return
                }
                val pagView: PAGView = b.pagView
                val root = b.root
                val cParams = root.layoutParams as ConstraintLayout.LayoutParams
                // The margin dimension is converted to pixels and then shifted by the activeCount
                // offset given to the constructor.
                cParams.topMargin = root.resources.getDimension(R.dimen.margin_180).toInt() + this.activeCount
                root.setLayoutParams(cParams)
                DelayedAction.loadPag(pagView, "assets://pag/fighter_banner_bg.pag")
                ImageLoader.loadCornerImage(entity.avatar, b.avatarView, blurColor = R.color.banner_avatar_border)
                b.nickView.setText(entity.nick.toString())
                ImageLoader.loadImage(entity.giftUrl, b.prizeView)
                b.valueView.setText(ResourceUtils.getString(R.string.scoll_fightting_win_gold_all, entity.goldNum.toString()))
                val numText = b.boxView
                val radius = entity.boxLevel
                // Box levels 1 to 6 each pick their own background; any other level, including 0
                // or negative values, uses the default shape.
                val resId = when (radius) {
                    1 -> R.drawable.shape_8_8_8_8_fc786d
                    2 -> R.drawable.shape_8_8_8_8_f99f5e
                    3 -> R.drawable.shape_8_8_8_8_ffd85c
                    4 -> R.drawable.shape_8_8_8_8_97f18c
                    5 -> R.drawable.shape_8_8_8_8_1cccb4
                    6 -> R.drawable.shape_8_8_8_8_77d0ee
                    else -> R.drawable.shape_8_8_8_8_ab7ee2
                }
                numText.setImageResource(resId)
                root.setVisibility(View.VISIBLE)
                (animator.value as BannerAnimator).stopAnimation()
                (animator.value as BannerAnimator).startAnimation(root, 4000L, SwitchAction(28, b, this))
                ViewUtils.setClickListener(pagView, null, ClickDispatcher(22, entity), 3)
            }
            else -> {
                // Lucky-gift branch: the same single-banner gating as type 3, but it draws from
                // the priority queue.
                val animator = this.state as SafeLazy<*>
                val queue = this.queue as PriorityBlockingQueue<LuckGiftEntity>
                // Skips while a banner is still animating, so entries wait in priority order.
                if (queue.isEmpty() || (animator.value as BannerAnimator).isAnimating()) {
                    return
                }
                val entity = queue.poll()
                if (entity == null) {
                    displayMessage()
                    return
                }
                if (this.rootView == null) {
                    val root = (this.source as ViewStub).inflate()
                    this.rootView = root
                    run {
                        // Id of the first required child that is missing
                        var missingId = R.id.banner_tv
                        val bannerTv = AppUtils.findViewByIdRecursive(R.id.banner_tv, root) as ImageView?
                        if (bannerTv != null) {
                            missingId = R.id.iv_bg
                            val ivAvatar = AppUtils.findViewByIdRecursive(R.id.iv_bg, root) as ImageView?
                            if (ivAvatar != null) {
                                missingId = R.id.iv_avatar_frame
                                val ivAvatarFrame = AppUtils.findViewByIdRecursive(R.id.iv_avatar_frame, root) as ImageView?
                                if (ivAvatarFrame != null) {
                                    missingId = R.id.message
                                    val onlyMsg = AppUtils.findViewByIdRecursive(R.id.message, root) as TextView?
                                    if (onlyMsg != null) {
                                        missingId = R.id.tv_nick
                                        if (AppUtils.findViewByIdRecursive(R.id.tv_nick, root) as TextView? != null) {
                                            missingId = R.id.tv_gift_name
                                            val giftName = AppUtils.findViewByIdRecursive(R.id.tv_gift_name, root) as TextView?
                                            if (giftName != null) {
                                                missingId = R.id.iv_gift_img
                                                val giftImg = AppUtils.findViewByIdRecursive(R.id.iv_gift_img, root)
                                                if (giftImg != null) {
                                                    // Only when all seven views are found is the binding
                                                    // stored and the throw below skipped.
                                                    this.holders = LuckGiftBannerBinding(root as androidx.constraintlayout.widget.ConstraintLayout, bannerTv, ivAvatar, ivAvatarFrame, onlyMsg, giftName, giftImg, 1)
                                                    return@run
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val resourceName = root.resources.getResourceName(missingId)
                        // Inflating a layout without these views fails here with the resource name
                        // of the view that was not found.
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
                val b = this.holders as LuckGiftBannerBinding?
                if (b == null) {
                    return
                }
                val pwNickGiftMsg = b.messageText
                val pwAvatarBanner = b.background
                val mContainerView = b.root
                val cParams = mContainerView.layoutParams as ConstraintLayout.LayoutParams
                // Same margin rule as the fighter banner, based on a 160 margin dimension.
                cParams.topMargin = mContainerView.resources.getDimension(R.dimen.margin_160).toInt() + this.activeCount
                mContainerView.setLayoutParams(cParams)
                ViewHelper.mirrorForRtl(pwAvatarBanner)
                // Lucky-type entries use the normal backgrounds; all other entries use the big
                // ones.
                pwAvatarBanner.setImageResource(if (entity.isTypeLucky) R.drawable.luck_gift_normal_bg else R.drawable.luck_gift_big_bg)
                b.messageBackground.setImageResource(if (entity.isTypeLucky) R.drawable.luck_gift_normal_msg_bg else R.drawable.luck_gift_big_msg_bg)
                ViewUtils.setClickListener(b.clickArea, null, ClickDispatcher(23, entity), 3)
                ImageLoader.loadAvatar(entity.avatar, b.avatarImage, entity.vipInfo?.vipLevel, true, 0, 240f)
                b.proportionText.setText(entity.proportion.toString())
                // A null nick becomes an empty string here, so the emptiness check below skips
                // highlighting it.
                val giftName1 = (entity.nick?.let { ErrorReporter.ellipsize(10, it) } ?: "").toString()
                // A gift name for the app language wins; if it is missing or empty, the plain gift
                // name is used.
                val giftName2 = entity.giftNameI18n?.get(LocaleUtils.getAppLanguage()) ?: ""
                val finalGiftName = if (giftName2.isEmpty()) entity.giftName.toString() else giftName2
                // Lucky entries show proportion and outputGold with the first message string;
                // other entries show proportions and totalGoldNum with the second.
                val proportions = (if (entity.isTypeLucky) entity.proportion else entity.proportions).toString()
                val totalGold = (if (entity.isTypeLucky) entity.outputGold else entity.totalGoldNum).toString()
                // Four values fill the message: shortened nick, gift name, ratio and gold amount.
                val msg = ResourceUtils.getString(if (entity.isTypeLucky) R.string.room_luck_gift_msg else R.string.room_luck_gift_msg_2, giftName1, finalGiftName, proportions, totalGold)
                val styledText = StyledText(msg)
                // Highlight name
                if (!TextUtils.isEmpty(giftName1)) {
                    var idx = 0
                    while (idx != -1) {
                        idx = styledText.toString().indexOf(giftName1.toString(), idx)
                        if (idx != -1) {
                            val span = ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ffef5e))
                            val end = idx + giftName1.length
                            if (idx < end) {
                                styledText.setSpan(span, idx, end, styledText.spanFlags)
                            }
                            idx += giftName1.length
                        }
                    }
                }
                // Highlight giftName
                if (!TextUtils.isEmpty(finalGiftName)) {
                    var idx = 0
                    while (idx != -1) {
                        idx = styledText.toString().indexOf(finalGiftName.toString(), idx)
                        if (idx != -1) {
                            val span = ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ffef5e))
                            val end = idx + finalGiftName.length
                            if (idx < end) {
                                styledText.setSpan(span, idx, end, styledText.spanFlags)
                            }
                            idx += finalGiftName.length
                        }
                    }
                }
                // Highlight proportions
                if (!TextUtils.isEmpty(proportions)) {
                    var idx = 0
                    while (idx != -1) {
                        idx = styledText.toString().indexOf(proportions.toString(), idx)
                        if (idx != -1) {
                            val span = ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ffef5e))
                            val end = idx + proportions.length
                            if (idx < end) {
                                styledText.setSpan(span, idx, end, styledText.spanFlags)
                            }
                            idx += proportions.length
                        }
                    }
                }
                // Highlight totalGold
                if (!TextUtils.isEmpty(totalGold)) {
                    var idx = 0
                    while (idx != -1) {
                        idx = styledText.toString().indexOf(totalGold.toString(), idx)
                        if (idx != -1) {
                            val span = ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ffef5e))
                            val end = idx + totalGold.length
                            if (idx < end) {
                                styledText.setSpan(span, idx, end, styledText.spanFlags)
                            }
                            idx += totalGold.length
                        }
                    }
                }
                pwNickGiftMsg.text = styledText
                // Starts scrolling in case the message is too long for the text view.
                ViewHelper.startMarquee(pwNickGiftMsg)
                mContainerView.setVisibility(View.VISIBLE)
                (animator.value as BannerAnimator).stopAnimation()
                (animator.value as BannerAnimator).startAnimation(mContainerView, 4000L, SwitchAction(29, b, this))
            }
        }
    }

    /**
     * Text-message queue (type 2): messages are polled in priority order and no slots exist until
     * the first banner is shown.
     */
    constructor(rootStub: ViewStub) {
        this.type = 2
        this.source = rootStub
        this.queue = PriorityBlockingQueue(11, ComparatorWrapper(2, KeySelector(10)))
        this.holders = ArrayList<Any>()
    }

    /**
     * Clears pending entries and tears down the fighter banner: stops the PAG animation, frees its
     * cache, hides the root and stops the animator.
     */
    fun reset() {
        (this.queue as LinkedList<*>).clear()
        // Before the first banner is shown there is no binding, so only the queue and the animator
        // are reset.
        if (this.holders != null) {
            val b = this.holders as FighterBannerBinding
            val pagView = b.pagView
            pagView.stop()
            pagView.freeCache()
            val root = b.root
            root.setVisibility(View.GONE)
        }
        ((this.state as SafeLazy<*>).value as BannerAnimator).stopAnimation()
    }

    /**
     * Session holder (type 1): start and end times may be null, and a fresh random id is made for
     * each instance.
     */
    constructor(c: Long?, d: Long?) {
        this.type = 1
        val uuid = UUID.randomUUID()
        this.source = c
        this.queue = d
        this.state = uuid
    }

    /**
     * Writes the session fields to the default shared preferences; apply() saves them
     * asynchronously without waiting.
     */
    fun saveSessionInfo() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(ResourceUtils.getApp())
        // A null start or end time is stored as 0, and activeCount is stored as the interruption
        // count.
        prefs.edit()
            .putLong("com.facebook.appevents.SessionInfo.sessionStartTime", (this.source as Long?) ?: 0L)
            .putLong("com.facebook.appevents.SessionInfo.sessionEndTime", (this.queue as Long?) ?: 0L)
            .putInt("com.facebook.appevents.SessionInfo.interruptionCount", this.activeCount)
            .putString("com.facebook.appevents.SessionInfo.sessionId", (this.state as java.util.UUID).toString())
            .apply()
        // Source app details are written in a second edit only when they are present; otherwise
        // earlier stored values stay as they were.
        val sourceInfo = this.holders as session.SourceApplicationInfo?
        if (sourceInfo != null) {
            PreferenceManager.getDefaultSharedPreferences(ResourceUtils.getApp())
                .edit()
                .putString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", sourceInfo.callingApplicationPackage)
                .putBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", sourceInfo.openedByAppLink)
                .apply()
        }
    }
}
