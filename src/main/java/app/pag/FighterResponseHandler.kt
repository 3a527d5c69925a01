/*
 * Handles a callback taking a status code, a data object and a message, with kind choosing which
 * reply it handles. Kind 0 takes a fighter plan: it preloads the current level's box items and
 * rebuilds FighterBoxHelper.openQueue from boxList with boxes at least 20 s apart. It then posts
 * EventFighterOpen if anything was queued, saves the plan and posts EventReqFighterResult. Any
 * other kind takes anniversary config: it stores it, preloads its images, downloads missing
 * animations and asks ConfigHolder to show it.
 */
package app.pag

import androidx.lifecycle.LifecycleOwner
import app.util.FileUtil
import app.util.ToastUtils
import app.config.ConfigHolder
import app.gift.GiftAnimHelper
import app.image.ImageLoader
import app.network.HttpManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.main.entity.AnniversaryResEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterPlanEntity
import com.nw.nawa.voice.business.room.fighter.event.EventReqFighterResult
import com.nw.nawa.voice.global.EventFighterOpen
import com.nw.nawa.voice.manager.resdown.FileResEntity
import kotlin.math.roundToInt

class FighterResponseHandler(
    val owner: LifecycleOwner,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val code = p1 as Int
                val data = p2 as FighterPlanEntity?
                val msg = p3 as String

                val openQueue = FighterBoxHelper.openQueue
                if (code == 200 && data != null) {
                    // 预加载box item缓存数据
                    FighterBoxHelper.loadBoxItem(owner, data.curBoxLevel, null)

                    openQueue.clear()
                    FighterBoxHelper.pendingOpen = false
                    // lastTime holds the previous box's adjusted messTime, 0 before the first;
                    // prevLeft is the index of the first box that passed the time test, -1 until
                    // one does.
                    var lastTime = 0L
                    var prevLeft = -1
                    data.boxList?.forEachIndexed { index, entity ->
                        val openInfo = entity.boxOpenInfo
                        if (openInfo != null) {
                            // 相邻box的时间间隔至少20秒
                            if (lastTime != 0L &&
                                (openInfo.messTime - lastTime) < 20 * 1000
                            ) {
                                openInfo.messTime = lastTime + 20 * 1000
                            }
                            lastTime = openInfo.messTime
                            // 已有box进入队列后，其后的box直接加入队列
                            if (prevLeft != -1 && index > prevLeft) {
                                openQueue.add(openInfo)
                            } else {
                                val nowTime = HttpManager.getServerTime()
                                // leftTime is milliseconds since messTime by the server clock, and
                                // dur is openDuration plus a 10 s lead. A box qualifies when 1 ≤
                                // leftTime < dur, so future and expired boxes are skipped.
                                val leftTime = nowTime - openInfo.messTime
                                val dur = openInfo.openDuration * 1000L + 10 * 1000
                                if (leftTime in 1L..<dur) {
                                    if (openQueue.isEmpty()) {
                                        // Only the head of the queue is adjusted. Within the first
                                        // 10 s, countTime is the seconds left of that window, e.g.
                                        // leftTime 3400 gives 6.6, rounded to 7. After that,
                                        // countTime is 0 and openDuration becomes the seconds
                                        // left, e.g. 30 s with leftTime 15000 gives 25.
                                        openInfo.countTime = if (leftTime >= 10 * 1000) {
                                            0
                                        } else {
                                            ((10 * 1000 - leftTime) * 0.001f).roundToInt()
                                        }
                                        if (leftTime >= 10 * 1000) {
                                            openInfo.openDuration =
                                                ((dur - leftTime) * 0.001f).roundToInt()
                                        }
                                    }
                                    openQueue.add(openInfo)
                                    prevLeft = index
                                }
                            }
                        }
                    }

                    // box开箱逻辑
                    if (openQueue.isNotEmpty()) {
                        val event = EventFighterOpen()
                        LiveEventBus.get(EventFighterOpen::class.java).post(event)
                    }

                    // The plan is saved and announced even when no box was queued.
                    FighterBoxHelper.lastPlan = data

                    val event = EventReqFighterResult(data)
                    LiveEventBus.get(EventReqFighterResult::class.java).post(event)
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }

            else -> {
                val code = p1 as Int
                val data = p2 as AnniversaryResEntity?
                p3 as String

                // Unlike kind 0, a failed reply here is dropped with no toast.
                if (code == 200 && data != null) {
                    ConfigHolder.anniversary = data
                    ImageLoader.loadImage(data.buttonSpriteUrl)
                    ImageLoader.loadImage(data.giftBgImageUrl)
                    ImageLoader.loadImage(data.popupBgImageUrl)
                    ImageLoader.loadImage(data.titleImage)

                    val mp4Url = GiftAnimHelper.getLocalPath(data.mp4AnimationUrl)
                    val mp4Downloaded = FileUtil.exists(mp4Url)
                    val svgaUrl = GiftAnimHelper.getLocalPath(data.pagAnimationUrl)
                    val svgaDownloaded = FileUtil.exists(svgaUrl)
                    // 动画资源下载
                    if (!data.mp4AnimationUrl.isNullOrEmpty() && !mp4Downloaded) {
                        GiftAnimHelper.download(
                            FileResEntity(
                                mp4Url = data.mp4AnimationUrl,
                            )
                        )
                    }
                    if (!data.pagAnimationUrl.isNullOrEmpty() && !svgaDownloaded) {
                        GiftAnimHelper.download(
                            FileResEntity(
                                pagUrl = data.pagAnimationUrl,
                            )
                        )
                    }

                    // The show is delayed 3000 ms only when neither animation file was found
                    // locally; if either is present, it is shown at once.
                    if (!mp4Downloaded && !svgaDownloaded) {
                        ConfigHolder.showAnniversary(owner, data.id, 3000L)
                    } else {
                        ConfigHolder.showAnniversary(owner, data.id, 0L)
                    }
                }
            }
        }
    }
}
