/*
 * Shows egg-prize barrages one at a time, sliding each in from one screen edge and out the other.
 * setBarrageData fills the queue and starts the cycle, and showNextBarrage then reschedules itself
 * every 3 s through hideRunnable. The queue rotates until it is replaced or the view detaches, and
 * isRtl mirrors both slide directions for Arabic.
 */
package com.nw.nawa.voice.business.room.game.egg.view

import app.util.ResourceUtils
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.animation3.ViewRemovalListener
import app.image.ImageLoader
import com.hjq.language.MultiLanguages
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.game.egg.entity.EggBarrageEntity
import java.util.Locale

class EggBarrageView constructor(mContext: Context, attrs: AttributeSet?) :
    FrameLayout(mContext, attrs, 0) {
    private var enterAnimator: ObjectAnimator? = null
    private var exitAnimator: ObjectAnimator? = null
    /**
     * Items are taken from the head and put back at the tail, so with [A,B] the view shows A, then
     * B, then A again.
     */
    private val barrageQueue = mutableListOf<EggBarrageEntity>()

    /**
     * True while a cycle is scheduled; setBarrageData checks it so it does not start a second
     * cycle.
     */
    @Volatile
    @JvmField var isShowing = false

    // Slides the current barrage out and the next one in
    private val hideRunnable = Runnable { showNextBarrage() }
    /**
     * Read once at construction, so a later language change does not flip the directions for this
     * instance.
     */
    private val isRtl = MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(mContext), Locale("ar"))

    fun showNextBarrage() {
        // Each child on screen gets its own exit slide, and the exitAnimator field ends up holding
        // the last one created.
        for (i in 0..<this.childCount) {
            val view: View = this.getChildAt(i)
            val exitOffset = if (isRtl) ResourceUtils.getScreenWidth() else -ResourceUtils.getScreenWidth()
            val exitAnimator: ObjectAnimator =
                ObjectAnimator.ofFloat(view, "translationX", view.getX(), exitOffset.toFloat())
            this.exitAnimator = exitAnimator
            exitAnimator.setDuration(500)
            this.exitAnimator!!.interpolator = AccelerateDecelerateInterpolator()
            exitAnimator.start()
            exitAnimator.addListener(ViewRemovalListener(view))
        }
        // An empty queue ends the cycle: existing views still slide out, but nothing is
        // rescheduled.
        if (barrageQueue.isEmpty()) {
            isShowing = false
            return
        }

        val item = barrageQueue.removeAt(0)

        val barrageView = LayoutInflater.from(context).inflate(R.layout.item_egg_barrage, null)
        addView(barrageView, LayoutParams(-1, LayoutParams.WRAP_CONTENT))
        val avatar = barrageView.findViewById<ImageView>(R.id.iv_avatar)
        val tvName = barrageView.findViewById<TextView>(R.id.tv_name)!!
        val ivPrize = barrageView.findViewById<ImageView>(R.id.iv_prize)
        val tvPrizePrice = barrageView.findViewById<TextView>(R.id.tv_prize_price)!!
        val ivPrizePoolType = barrageView.findViewById<ImageView>(R.id.iv_prize_pool_type)!!
        ImageLoader.loadPlaceholderImage(item.avatar, avatar)
        tvName.text = item.nick
        ImageLoader.loadCornerImageDefault(item.prizeImgUrl, ivPrize, 12f)
        tvPrizePrice.text = "${item.goldPrice}"
        // Only types 1 and 2 choose a pool icon; any other type leaves the layout's image as it
        // is.
        if (item.type == 1) {
            ivPrizePoolType.setImageResource(R.drawable.g_m_2_1)
        } else if (item.type == 2) {
            ivPrizePoolType.setImageResource(R.drawable.g_m_2_2)
        }
        isShowing = true
        val enterOffset = if (isRtl) -ResourceUtils.getScreenWidth() else ResourceUtils.getScreenWidth()
        enterAnimator = ObjectAnimator.ofFloat(barrageView, "translationX", enterOffset.toFloat(), 0f).setDuration(500)
        enterAnimator?.interpolator = AccelerateDecelerateInterpolator()
        enterAnimator?.start()
        // Removing before posting leaves at most one pending tick, even when this method is called
        // repeatedly.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, 3000)
        // Re-queuing the shown item makes the list loop, so it shrinks only through setBarrageData
        // or detachment.
        barrageQueue.add(item)
    }

    /**
     * Stops the pending tick and both animators, empties the queue and resets isShowing, so a
     * later setBarrageData starts a fresh cycle.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(hideRunnable)
        enterAnimator?.cancel()
        enterAnimator?.removeAllListeners()
        exitAnimator?.cancel()
        exitAnimator?.removeAllListeners()
        barrageQueue.clear()
        isShowing = false
        super.onDetachedFromWindow()
    }

    /**
     * Replaces the queue wholesale. If a cycle is already running, the next 3 s tick picks up the
     * new list instead of restarting at once.
     */
    fun setBarrageData(list: List<EggBarrageEntity>) {
        barrageQueue.clear()
        barrageQueue.addAll(list)
        if (!isShowing) {
            showNextBarrage()
        }
    }
}
