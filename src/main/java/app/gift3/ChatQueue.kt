package app.gift3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import app.room.event.VoiceRoomFragment
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import com.google.android.gms.internal.measurement.I1_2
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import popup.EffectItem
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingQueue

/**
 * The room's queue of lucky-gift wins (RoomEventHandler offers each LuckGiftEntity to [pending] and
 * calls [playNext]). One win shows at a time in the effect stub, which is inflated on first use
 * ([views]: root in b, content in c); each shown win keeps its animation in [items], so the room
 * page can cancel it on teardown.
 * The main screen (MainActivity) makes one with its status-bar height instead of a room page: it
 * shows the fighter boxes opened in any room ([queue], [showNext]) in its own stub.
 */
class ChatQueue(private val stub: ViewStub, private val fragment: VoiceRoomFragment?) {

    constructor(topOffset: Int, stub: ViewStub) : this(stub, null) {
        this.topOffset = topOffset
    }

    /** Main screen: px added to the banner's top margin (the status bar's height). */
    private var topOffset = 0

    /** Main screen: the opened fighter boxes still to show, in arrival order. */
    @JvmField
    val queue = LinkedList<FighterOpenMsgEntity>()

    private var banner: FrameLayout? = null
    private var bannerAnim: AnimatorSet? = null

    @JvmField
    val pending = LinkedBlockingQueue<Any>()

    @JvmField
    var views: I1_2? = null

    @JvmField
    val items = ArrayList<EffectItem>()

    fun playNext() {
        if (fragment == null || fragment.isHiddenOrDestroyed()) return
        // One win at a time: the running one starts the next when it ends.
        if (items.any { it.animatorSet != null }) return
        val entity = pending.poll() as LuckGiftEntity? ?: return
        val holder = views ?: run {
            val root = stub.inflate() as FrameLayout
            I1_2(9, root, root).also { views = it }
        }
        val container = holder.b as FrameLayout
        val content = holder.c as FrameLayout
        container.visibility = View.VISIBLE

        val text = TextView(content.context)
        text.gravity = Gravity.CENTER
        text.text = "${entity.nick ?: ""}  ${entity.giftName ?: ""} x${entity.proportion}  +${entity.outputGold}"
        content.addView(text, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val item = EffectItem()
        items.add(item)
        val show = ObjectAnimator.ofFloat(text, View.ALPHA, 0.0f, 1.0f).setDuration(300L)
        val hide = ObjectAnimator.ofFloat(text, View.ALPHA, 1.0f, 0.0f).setDuration(300L)
        hide.startDelay = 2000L
        val set = AnimatorSet()
        set.playSequentially(show, hide)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                content.removeView(text)
                item.animatorSet = null
                items.remove(item)
                if (pending.isEmpty()) container.visibility = View.GONE
                playNext()
            }
        })
        item.animatorSet = set
        set.start()
    }

    /** Main screen: shows the next opened box, one at a time; the shown one starts the next when it ends. */
    fun showNext() {
        if (bannerAnim != null) return
        val entity = queue.poll() ?: return
        val container = banner ?: (stub.inflate() as FrameLayout).also { banner = it }
        (container.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = topOffset
            container.layoutParams = it
        }
        container.visibility = View.VISIBLE
        val text = TextView(container.context)
        text.gravity = Gravity.CENTER
        text.text = ResourceUtils.getString(R.string.platform_fighter_open_banner, entity.lastStrawUidNick, entity.boxLevel)
        container.addView(text, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val show = ObjectAnimator.ofFloat(text, View.ALPHA, 0.0f, 1.0f).setDuration(300L)
        val hide = ObjectAnimator.ofFloat(text, View.ALPHA, 1.0f, 0.0f).setDuration(300L)
        hide.startDelay = 3000L
        val set = AnimatorSet()
        set.playSequentially(show, hide)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                container.removeView(text)
                bannerAnim = null
                if (queue.isEmpty()) container.visibility = View.GONE
                showNext()
            }
        })
        bannerAnim = set
        set.start()
    }

    /** Main screen: drops the queued boxes; the shown one ends on its own and nothing follows it. */
    fun clearAll() {
        queue.clear()
    }

    /** Main screen: drops the queued boxes and takes the shown one down at once. */
    fun release() {
        queue.clear()
        bannerAnim?.let {
            bannerAnim = null
            it.removeAllListeners()
            it.cancel()
        }
        banner?.let {
            it.removeAllViews()
            it.visibility = View.GONE
        }
    }
}
