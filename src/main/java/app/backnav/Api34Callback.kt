package app.backnav

import android.window.BackEvent
import android.window.OnBackAnimationCallback

/** The platform back callback of API 34 and later, handing each gesture step to the given actions. */
class Api34Callback(
    val onProgressed: (BackEvent) -> Unit,
    val onStarted: (BackEvent) -> Unit,
    val onInvoked: () -> Unit,
    val onCancelled: () -> Unit,
) : OnBackAnimationCallback {
    override fun onBackStarted(backEvent: BackEvent) = onStarted(backEvent)

    override fun onBackProgressed(backEvent: BackEvent) = onProgressed(backEvent)

    override fun onBackInvoked() = onInvoked()

    override fun onBackCancelled() = onCancelled()
}
