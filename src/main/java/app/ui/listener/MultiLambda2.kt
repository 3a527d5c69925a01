package app.ui.listener

import app.function.BinaryOperation
import app.music.scan.MusicPlayer

/**
 * Two-argument functions under one class; the kind picks the work and [captured] is what it
 * closes over. Kinds:
 * 2 (captured: the room music panel's binding) sets the music volume from its speaker seek bar:
 *   (progress, fromUser); only the user's own moves change it (anniversary2.ClickHandler).
 */
class MultiLambda2(
    val kind: Int,
    val captured: Any?
) : BinaryOperation {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            2 -> if (second as Boolean) MusicPlayer.setVolume(first as Int)
            else -> throw IllegalArgumentException("MultiLambda2 kind $kind")
        }
        return Unit
    }
}
