package app.chat

import androidx.core.view.W_2
import app.main.MainCallback
import app.main.MainFragment
import app.share.WebShareFragment
import app.util.MainThreadPoster
import java.util.concurrent.atomic.AtomicInteger

/**
 * The outcome of one sent chat message, by [kind], counting down [pending] (the sends left):
 * 3: the text messages of a web share; the [owner] WebShareFragment closes once the last is done.
 * 28: the room-share messages of the main page; once none is left, the [owner] MainFragment hides
 * its loading (MainCallback kind 5, as LambdaDispatcher kind 28 does).
 */
class SendResultLambda(private val kind: Int, private val pending: AtomicInteger, private val owner: Any?) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        when (kind) {
            3 -> (owner as WebShareFragment).sendShareMessageFinished(pending, success)
            28 -> {
                if (pending.decrementAndGet() < 1) {
                    MainThreadPoster.post(W_2(MainCallback(owner as MainFragment, 5), 2))
                }
            }
            else -> throw IllegalStateException("SendResultLambda: unknown kind $kind")
        }
    }
}
