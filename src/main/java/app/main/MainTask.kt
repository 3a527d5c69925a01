/*
 * Runs one of three startup jobs chosen by taskId. Task 0 counts down the splash retry label,
 * reposting activity.dismissTask every second until maxRetries falls below zero, then hides the
 * skip layout and posts EventSplashDismiss. Task 1 starts downloads of the animation URL lists and
 * loads gift panel and emoji data. Any other id fetches the splash list and stores it in
 * MainActivity.splashList.
 */
package app.main

import android.view.View
import app.animation.GiftManager
import app.network.HttpManager
import app.room.callback.EmojiStore
import app.task.RequestSigner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.main.entity.SplashEntity
import com.nw.nawa.voice.global.EventSplashDismiss
import com.nw.nawa.voice.manager.resdown.FileResEntity
import app.gift.GiftAnimHelper
import net.rentarex.HttpRequestFactory
import app.params.HashCombiner
import resource.AnimResources
import app.lifecycle.life
import app.util.FeatureGate
import app.common.Logger2
import app.util.ResourceUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MainTask(
    val activity: MainActivity,
    val taskId: Int
) : Runnable {
    @OptIn(ExperimentalStdlibApi::class)
    override fun run() {
        when (taskId) {
            0 -> {
                //更新控件
                val binding = activity.binding
                // With no binding or splash view nothing runs, and no further post is scheduled,
                // so the countdown stops.
                binding?.splash?.run {
                    // maxRetries is decremented before display: starting at 2 the label shows 1,
                    // then 0, then -1 on the run that hides the layout.
                    tvRetry.text = ResourceUtils.getString(
                        R.string.common_retry_count,
                        (--activity.maxRetries).toString()
                    )

                    // Only a negative count ends the countdown; zero still reschedules once more.
                    if (activity.maxRetries < 0) {
                        //隐藏
                        skipLayout.visibility = View.GONE

                        //改变splash状态
                        val event = EventSplashDismiss()
                        LiveEventBus
                            .get(EventSplashDismiss::class.java)
                            .post(event)
                    } else {
                        //1秒刷新一次控件
                        activity.delayedTasks.postDelayed(activity.dismissTask, 1000L)
                    }
                }
            }
            1 -> {
                //初始化动画
                AnimResources.fontAnimations.forEach {
                    // Each animation URL is wrapped in a FileResEntity with only svgaUrl set
                    // before being handed to the downloader.
                    GiftAnimHelper.download(
                        FileResEntity(
                            svgaUrl = it
                        )
                    )
                }

                AnimResources.giftAnimations.forEach {
                    GiftAnimHelper.download(
                        FileResEntity(
                            svgaUrl = it
                        )
                    )
                }

                // Font and gift animations always download; the rich-font and greedy lists
                // download only when the feature gate is enabled.
                if(FeatureGate.isEnabled()) {
                    AnimResources.fontRichAnimations.forEach {
                        GiftAnimHelper.download(
                            FileResEntity(
                                svgaUrl = it
                            )
                        )
                    }

                    AnimResources.greedyAnimations.forEach {
                        GiftAnimHelper.download(
                            FileResEntity(
                                svgaUrl = it
                            )
                        )
                    }
                }

                //礼物数据
                GiftManager.loadGiftPanels(activity, null)

                //表情数据
                EmojiStore.load(activity)
            }
            else -> {
                //请求网络
                val callback: (MutableList<SplashEntity>?) -> Unit = { splashes ->
                    MainActivity.splashList = splashes
                }
                // The parameter map is signed in place and then encoded as the request's data
                // parameter, the same sequence the room list request uses.
                val params = HashCombiner.create(0, false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/config/getSplash")
                val request = HttpRequestFactory.get("/config/getSplash")
                request.prepare()
                val data = HttpManager.encodeParams(params)
                request.param.add(data, "data")
                // A failed request stores null, replacing any splash list set earlier; the
                // subscription is tied to the activity's lifecycle.
                request.toObservable(typeOf<MutableList<SplashEntity>>().javaType)
                    .life(activity)
                    .subscribe({ value: Any? -> callback(value as MutableList<SplashEntity>?) }, { _: Throwable -> callback(null) })
            }
        }
    }
}
