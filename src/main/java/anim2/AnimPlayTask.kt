/*
 * Runs one of two deferred actions when invoked, chosen by which constructor built the object.
 * Both modes store their inputs in the same six generic fields, so `invoke` casts those fields
 * back to the types of its own mode. In the animation mode, `invoke` configures a view and hands
 * the start to the app dispatcher. In the message mode, it sends a serialized anniversary share
 * entity and gives the reply to a `ChatActionLambda`.
 */
package anim2

import com.tencent.qgame.animplayer.util.ScaleType
import app.chat.ChatActionLambda
import app.chat2.ChatMessageHelper
import app.dispatch.SwitchAction
import app.json.AppDispatchers
import app.json.JsonUtils
import app.main.MainFragment
import app.util.pair.UnitValue
import callback.Callback
import callback.ResultCallback
import com.nw.nawa.voice.business.chat.entity.ShareAnniversaryMsgEntity
import com.tencent.qgame.animplayer.AnimView
import app.config.ConfigHolder
import java.util.concurrent.atomic.AtomicInteger

class AnimPlayTask : Callback {
    // 0 plays an animation on the view, 1 sends an anniversary share message
    @JvmField
    val type: Int
    /**
     * Holds the loop count in animation mode and the first argument to `sendCustomMessage` in
     * message mode.
     */
    @JvmField
    val number: Int
    /**
     * Holds the `AnimView` or the `AtomicInteger` counter, depending on `type`.
     */
    @JvmField
    val target: Any?
    @JvmField
    val text: String
    /**
     * Holds the `ScaleType` or the message list, depending on `type`.
     */
    @JvmField
    val payload: Any?
    @JvmField
    val handler: Any?

    constructor(number: Int, counter: AtomicInteger, text: String, list: List<*>, fragment: MainFragment) {
        this.type = 1
        this.number = number
        this.target = counter
        this.text = text
        this.payload = list
        this.handler = fragment
    }

    /**
     * Each branch casts the shared fields to its own types, so a field set by the other
     * constructor would fail with a ClassCastException. Any `type` other than 0 takes the message
     * branch.
     */
    override fun invoke(): Any {
        val unit = UnitValue.INSTANCE
        when (type) {
            0 -> {
                val view = target as AnimView?
                val scaleType = payload as ScaleType
                // A null view skips all setup, and the task still returns normally.
                val listener = handler as ResultCallback?
                if (view != null) {
                    view.setLoop(number)
                    view.setScaleType(scaleType)
                    // The listener is wrapped in `AnimCallbackListener` only when one was given,
                    // so a null listener leaves the view's current listener in place.
                    if (listener != null) {
                        view.setAnimListener(AnimCallbackListener(listener))
                    }
                    // 0 is `View.VISIBLE`, so the view is shown before the dispatched action runs.
                    view.visibility = 0
                    AppDispatchers.execute(SwitchAction(15, view, text) as Runnable)
                }
                return unit
            }
            else -> {
                val counter = target as AtomicInteger
                val list = payload as List<*>
                val fragment = handler as MainFragment
                ChatMessageHelper.sendCustomMessage(
                    number, 3,
                    JsonUtils.toJson(ShareAnniversaryMsgEntity(ConfigHolder.anniversaryType, ConfigHolder.anniversaryData)),
                    ChatActionLambda(counter, text, list, fragment, 4)
                )
                return unit
            }
        }
    }

    constructor(view: AnimView?, targetPath: String, loop: Int, scaleType: ScaleType, listener: ResultCallback?) {
        this.type = 0
        this.target = view
        this.text = targetPath
        this.number = loop
        this.payload = scaleType
        this.handler = listener
    }
}
