package app.dispatch

import android.os.Handler
import android.os.Looper
import callback.Callback
import callback.ResultCallback
import com.tencent.qgame.animplayer.AnimView
import java.io.File

/**
 * One class for many small actions with no argument; [kind] picks the behaviour, [first] and
 * [second] are what it works on. The area whose files create a kind adds it to the switch in
 * [invoke] (and, where a kind is handed in as another type, that interface to the class).
 *
 * - 21: runs [first] here (work off the main thread), then posts [second] to the main thread
 *   (the UI that shows the result). Each is a Runnable or a function of no argument.
 * - 13: an SVGA file could not be fetched: [first] (a ResultCallback) gets -1, [second] (one) null.
 * - 15: plays the local video file at path [second] on the VAP view [first].
 * - 0: written in the subclass GiftListCallback (it needs the gift panel classes).
 * - 9: ClickDispatcher's mall space-car switch passes it to updateUserInfo as the success callback.
 *   It captures nothing: the switch was flipped before the request and UserInfoCallback posts the
 *   user-info reload before running it, so there is nothing left for it to do.
 */
open class SwitchAction @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any? = null,
    @JvmField val second: Any? = null
) : Runnable, Callback {

    override fun run() {
        invoke()
    }

    override fun invoke(): Any? = when (kind) {
        21 -> {
            runTask(first)
            val next = second
            Handler(Looper.getMainLooper()).post { runTask(next) }
            Unit
        }
        13 -> {
            (first as ResultCallback?)?.invoke(-1)
            (second as ResultCallback?)?.invoke(null)
            Unit
        }
        15 -> {
            (first as AnimView).startPlay(File(second as String))
            Unit
        }
        9 -> Unit
        // A login request is over (ResultHandler kinds 14/15): the login page (4) or the phone
        // login page (5) drops its loading, as app.action.LambdaDispatcher's kinds 4 and 5 do.
        4 -> app.action.LambdaDispatcher(4, first).invoke()
        5 -> if (first is app.login2.PhoneLoginFragment) app.action.LambdaDispatcher(5, first).invoke()
            else throw IllegalStateException("SwitchAction kind 5 on ${first?.javaClass} is not written yet")
        else -> throw IllegalStateException("SwitchAction kind $kind is not written yet")
    }

    private fun runTask(task: Any?) {
        when (task) {
            null -> {}
            is Runnable -> task.run()
            is Function0<*> -> task.invoke()
            else -> throw IllegalArgumentException("not a task: $task")
        }
    }
}
