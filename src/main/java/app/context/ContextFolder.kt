/*
 * Packs many unrelated two-argument callbacks into one Function2, and the opcode fixed at
 * construction picks the branch. Several branches are fold steps over coroutine context elements:
 * counting or finding thread context elements, rendering elements as text, and adding an element
 * while keeping the interceptor last. Others handle billing connection and payment results, volume
 * and mixing-position setters that act only when a flag is set, and 1-or-0 tests on room event
 * entities. The suppression lets the code build CombinedContext, which the standard library keeps
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.context

import app.billing.GPayManager
import app.music.scan.MusicPlayer
import app.agora.AgoraManager
import app.room.callback.RoomStateManager
import app.room.panel.RoomFollowJoinPanel
import app.session.UserSession
import app.common.Logger2
import prefs.PreferenceStore
import kotlinx.coroutines.ThreadContextElement
import app.state.ContextAccumulator
import com.nw.nawa.voice.business.main.entity.CommonBannerEntity
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Two-argument operation whose behaviour is selected by [opcode].
 */
class ContextFolder(val opcode: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The panel argument is ignored; this constructor only fixes the opcode at 12.
     */
    constructor(panel: RoomFollowJoinPanel) : this(12)

    /**
     * Arguments of the wrong type throw ClassCastException in the casts, and any opcode not
     * listed, including negatives, falls into the final branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (opcode) {
            0 -> {
                // Returns the first argument unchanged and ignores the second.
                return p1 as Boolean
            }
            1 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            2 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            3 -> {
                // Result of launching the payment dialog
                val const1 = p1 as Int
                val const2 = p2 as String
                if (const1 == 0) {
                    // A code of 0 only logs; any other code is reported together with its message.
                    Logger2.log(5, "GPayManager", "拉起支付弹窗成功")
                } else {
                    GPayManager.report(18, "launchPay_1.1", const1.toString(), const2, false)
                }
                return kotlin.Unit
            }
            4 -> {
                // Google service connection callback
                val const1 = p1 as Int
                val const2 = p2 as String
                // The connecting flag is cleared before the code is checked, so it is reset on
                // both success and failure.
                GPayManager.connecting.getAndSet(false)
                Logger2.log(4, "GPayManager", "Google服务连接回调  code=$const1,msg=$const2")
                when (const1) {
                    0 -> {
                        GPayManager.connectState.getAndSet(5)
                        GPayManager.connect(false)
                    }
                    else -> GPayManager.reportError(9, "connectGP", const2)
                }
                return kotlin.Unit
            }
            5 -> {
                // Increments the running count on every element, whatever its type.
                return ((p1 as Int) + 1)
            }
            6 -> {
                val const1 = p1
                val const2 = p2 as CoroutineContext.Element
                // Counts thread context elements. A running value of 0 yields the element itself,
                // an Int n yields n + 1, and a non-Int value counts as 1. For example, 2 yields 3
                // and an element yields 2. Other elements pass the running value through
                // unchanged.
                return if (const2 is ThreadContextElement<*>) {
                    val resolved = const1 as? Int ?: 1
                    if (resolved == 0) const2 else resolved + 1
                } else {
                    const1
                }
            }
            7 -> {
                val const1 = p1 as ThreadContextElement<*>?
                val const2 = p2 as CoroutineContext.Element
                // Once a ThreadContextElement is held it is kept, so the first one seen wins.
                return const1 ?: (if (const2 is ThreadContextElement<*>) const2 else null)
            }
            8 -> {
                // Returns the accumulator unchanged and ignores the element.
                return p1 as ContextAccumulator
            }
            9 -> {
                val arg1 = p1 as ReceiveGiftEntity
                val arg2 = p2 as ReceiveGiftEntity
                // Only the second entity decides the result; the first is cast but never read.
                return if (UserSession.isSelf(arg2.uid)) 1 else 0
            }
            10 -> {
                val e1 = p1 as ReceiveInputText
                val e2 = p2 as ReceiveInputText
                // A missing userInfo falls back to uid 0 for the self check.
                return if (UserSession.isSelf(e2.userInfo?.uid ?: 0)) 1 else 0
            }
            11 -> {
                val r1 = p1 as RoomEnterRoom
                val r2 = p2 as RoomEnterRoom
                // Yields 1 for the user's own entry and also for any entry whose relationCar is
                // set.
                return if (UserSession.isSelf(r2.uid) || r2.relationCar != null) 1 else 0
            }
            12 -> {
                app.room.panel.RoomFollowJoinPanel.showMemberSelect(p1 as Int, p2 as Int)
                return kotlin.Unit
            }
            13 -> {
                val dv1 = p1 as CommonBannerEntity
                // Yields 1 only when the second banner has valnoToInfo set.
                return if ((p2 as CommonBannerEntity).valnoToInfo == null) 0 else 1
            }
            14 -> {
                val gr1 = p1 as LuckGiftEntity
                val gr2 = p2 as LuckGiftEntity
                return if (UserSession.isSelf(gr2.uid)) 1 else 0
            }
            15 -> {
                val volume = p1 as Int
                val isSetter = p2 as Boolean
                if (isSetter) {
                    // When the flag is false, nothing changes.
                    app.music.scan.MusicPlayer.setVolume(volume)
                }
                return kotlin.Unit
            }
            16 -> {
                val recVol = p1 as Int
                val isSet = p2 as Boolean
                if (isSet) {
                    MusicPlayer.recordingVolume = recVol
                    PreferenceStore.setLocalValue(recVol, "ROOM_MUSIC_RECORDING_VOLUME")
                    // The new volume is always stored, but it reaches the engine only when the
                    // own mic is neither muted (loaded) nor locked on its seat (isSelfAdmin).
                    if (!RoomStateManager.loaded && !RoomStateManager.isSelfAdmin()) {
                        val agora = AgoraManager.rtcEngine
                        agora?.adjustRecordingSignalVolume(recVol)
                    }
                }
                return kotlin.Unit
            }
            17 -> {
                val postion = p1 as Int
                val isSet = p2 as Boolean
                if (isSet) {
                    val agora = AgoraManager.rtcEngine
                    // A missing engine makes the seek a no-op.
                    agora?.setAudioMixingPosition(postion)
                }
                return kotlin.Unit
            }
            18 -> {
                // Joins the elements into a comma-separated string
                val str = p1 as String
                val element = p2 as CoroutineContext.Element
                // For example, "" and A give "A", and "A" with B gives "A, B".
                return if (str.isEmpty()) element.toString() else "$str, $element"
            }
            else -> {
                // Adds the element to the context, keeping any continuation interceptor last
                val acc = p1 as CoroutineContext
                val e = p2 as CoroutineContext.Element
                // Removes any element with the same key, so the new element replaces it. For
                // example, [Job, Dispatcher] plus Name gives (Job, Name) followed by Dispatcher.
                // If only e's key was present, the result is e alone.
                val folded = acc.minusKey(e.key)
                return if (folded === EmptyCoroutineContext) e
                else {
                    val interceptor = folded[ContinuationInterceptor] as? ContinuationInterceptor
                    if (interceptor == null) CombinedContext(folded, e)
                    else {
                        val left = folded.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(e, interceptor)
                        else CombinedContext(CombinedContext(left, e), interceptor)
                    }
                }
            }
        }
    }
}
