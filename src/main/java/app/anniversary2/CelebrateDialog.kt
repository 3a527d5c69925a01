/*
 * Builds a full-screen celebration popup that plays one animation, MP4 or PAG, from the activity
 * config and loads its title and button images. getViewBinding resolves every required child view
 * before setupDialog touches any of them. setupDialog first clears anything left over from an
 * earlier show, then sizes the root, starts playback, writes the seconds label and posts one
 * delayed label refresh. releasePlayers is the shared teardown: it runs at the start of setup and
 * again from onMDismissDialog, clearing the delay queue, the timer, the bottom animator and both
 * players.
 */
package app.anniversary2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import anim2.AnimPlayerHelper
import app.binding.CelebrateBinding
import app.handler.MainHandlerQueue
import app.image.ImageLoader
import app.timer.CountdownTimer
import app.tracking.click
import app.ui.base.BaseCenterPopup
import host.HostActivity
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.entity.AnniversaryResEntity
import com.tencent.qgame.animplayer.AnimView
import app.util.ResourceUtils
import app.config.ConfigHolder
import org.libpag.PAGView
import pag.PagLoader
import app.view.ViewFinder

/**
 * 周年庆播放弹窗
 *
 * 根据配置 [AnniversaryResEntity] 动态加载对应的动画资源。
 *
 * 动画播放策略：
 *  1. **优先播放 MP4**：如果配置中有 mp4AnimationUrl，加载 MP4
 *  2. **回退播放 PAG**：若无 MP4 资源但有 pag 配置，加载 PAG
 *
 * 初始化时显示 "(xs)" 文字，并隐藏底部领取按钮。
 */
class CelebrateDialog(activity: HostActivity) : BaseCenterPopup<CelebrateBinding>(activity) {

    companion object {
        const val SOURCE_TEXT = 0
    }

    // 延迟任务调度器
    private val delayHandler = MainHandlerQueue()


    //剩余播放时间
    var remainingSeconds = 0L
    /**
     * releasePlayers stops this timer and sets it to null, so repeated teardown calls leave it
     * alone.
     */
    private var disposable: CountdownTimer? = null

    override fun getLogTag(): String = "CelebrateDialog"

    override fun getImplLayoutId(): Int = R.layout.dialog_celebrate

    /**
     * The lookups are nested, so each one runs only after the previous view was found; the binding
     * is returned only when all seven are present.
     */
    override fun getViewBinding(): CelebrateBinding {
        // 逐个查找必需的子视图，缺失时抛出异常
        val rootView = popupImplView
        // id is reassigned before each lookup, and whatever value it holds when a lookup returns
        // null is what goes into the exception message.
        var id = 2131362170
        val flBottom = ViewFinder.findChildViewById(R.id.flBottom, rootView) as FrameLayout?
        if (flBottom != null) {
            id = 2131362222
            val group = ViewFinder.findChildViewById(R.id.group_content, rootView) as Group?
            if (group != null) {
                id = 2131362495
                val ivBtn = ViewFinder.findChildViewById(R.id.ivBtn, rootView) as ImageView?
                if (ivBtn != null) {
                    id = 2131362710
                    val ivTitle = ViewFinder.findChildViewById(R.id.iv_title, rootView) as ImageView?
                    if (ivTitle != null) {
                        id = 2131363110
                        val pagView = ViewFinder.findChildViewById(R.id.pag_view, rootView) as PAGView?
                        if (pagView != null) {
                            id = 2131363510
                            val tvTimes = ViewFinder.findChildViewById(R.id.tvTimes, rootView) as TextView?
                            if (tvTimes != null) {
                                id = 2131363924
                                val mp4Anim = ViewFinder.findChildViewById(R.id.mp4Anim, rootView) as AnimView?
                                if (mp4Anim != null) {
                                    // The root is cast without a check, so a root that is not a
                                    // ConstraintLayout fails here with a ClassCastException.
                                    return CelebrateBinding(
                                        rootView as ConstraintLayout, flBottom, group, ivBtn, ivTitle, pagView,
                                        tvTimes, mp4Anim
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException when the value is not a known
        // resource, and that exception then replaces the one below.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun setupDialog() {
        super.setupDialog()
        // Without a binding, setup returns early and nothing is shown or started.
        val vb = mViewBinding ?: return
        vb.run {
            // 初始化时先释放残留动画
            releasePlayers()


            // 屏幕适配
            root.layoutParams = root.layoutParams.apply {
                // Width and height are replaced with the full screen size, so the popup covers the
                // whole display whatever the layout declares.
                width  = ResourceUtils.getScreenWidth()
                height = ResourceUtils.getScreenHeight()
            }

            // 使用全局 ConfigHolder 读取活动配置，动态加载动画资源
            ConfigHolder.anniversaryRes?.let { entity ->
                // 优先播放 MP4（如有）
                if (!entity.mp4AnimationUrl.isNullOrEmpty()) {
                    // MP4 takes priority: when its URL is non-empty the PAG URL is ignored even if
                    // it is set, and pagView stays idle.
                    AnimPlayerHelper.play(mp4Anim, entity.mp4AnimationUrl, Int.MAX_VALUE, null)
                } else if (!entity.pagAnimationUrl.isNullOrEmpty()) {
                    // 回退播放 PAG（无 MP4 时）
                    PagLoader.load(pagView, entity.pagAnimationUrl)
                }
                // 加载标题图片和按钮精灵图
                ImageLoader.loadScaledImage(entity.titleImage, ivTitle)
                // The images load whether or not any animation URL exists; if anniversaryRes is
                // null, no animation or image is loaded and the views keep their layout defaults.
                ImageLoader.loadScaledImage(entity.buttonSpriteUrl, ivBtn)
            }

            // 显示剩余时间文案
            tvTimes.text = "(${remainingSeconds}s)"

            // 延迟 1200ms 执行底部倒计时任务
            delayHandler.handler.postDelayed(delayHandler.enqueue {
                // This runs 1200 ms later and reads remainingSeconds at that moment, so a value
                // assigned to the public field in between is what gets shown; a dismiss before
                // then cancels it through releasePlayers.
                tvTimes.text = "(${remainingSeconds}s)"
            }, 1200L)

            // 点击领取
            flBottom.click {
                dismiss()
            }
        }
    }

    /**
     * Playback is released before the base class handles the dismiss.
     */
    override fun onMDismissDialog() {
        releasePlayers()
        super.onMDismissDialog()
    }


    /**
     * 释放倒计时、底部动画以及 MP4 / PAG 播放器
     */
    private fun releasePlayers() {
        // 第一时间清楚所有排队的未执行任务（停止启动动画）
        delayHandler.cancelAll()
        // The queue is cleared before the binding check, so pending tasks are dropped even when no
        // binding exists.
        val vb = mViewBinding ?: return
        disposable?.stop()
        disposable = null
        hideBottom()

        // The listener is removed before stopPlay, so any callback raised while stopping reaches
        // no listener.
        vb.mp4Anim.apply {
            setAnimListener(null)
            stopPlay()
        }

        vb.pagView.apply {
            stop()
            // freeCache runs after stop, once the view is no longer rendering.
            freeCache()
        }
    }

    private var bottomAnimator: android.animation.AnimatorSet? = null

    /** 隐藏底部视图*/
    fun hideBottom() {
        val vb = mViewBinding ?: return
        // Removing listeners first matters because Animator.cancel fires onAnimationCancel and
        // onAnimationEnd, which could otherwise change flBottom after it has been hidden.
        bottomAnimator?.removeAllListeners()   // 防一切可能残留回调
        bottomAnimator?.cancel()
        bottomAnimator = null
        // INVISIBLE keeps the view's space in the layout, unlike GONE, so the surrounding
        // constraints do not shift.
        vb.flBottom.visibility = View.INVISIBLE
    }



}
