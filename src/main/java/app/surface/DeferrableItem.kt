package app.surface

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * A snapshot asked of a surface processor (SwitchTask kind 7): the JPEG quality and rotation of
 * the picture, and the completer that gets the snapshot's result.
 */
class DeferrableItem(
    @JvmField val jpegQuality: Int,
    @JvmField val rotationDegrees: Int,
    @JvmField val completer: CallbackToFutureAdapter.Completer<Void>,
)
