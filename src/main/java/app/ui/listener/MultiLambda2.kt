package app.ui.listener

import app.function.BinaryOperation
import app.music.scan.MusicPlayer
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay

/**
 * Two-argument functions under one class; the kind picks the work and [captured] is what it
 * closes over. Kinds:
 * 0 (captured: MicListDialog) gets the first and last visible rows of the mic list and asks each
 *   of them that exists to check its SVGA animation (PayloadCheckSvgaPlay), as the other lists do.
 * 2 (captured: the room music panel's binding) sets the music volume from its speaker seek bar:
 *   (progress, fromUser); only the user's own moves change it (anniversary2.ClickHandler).
 */
class MultiLambda2(
    val kind: Int,
    val captured: Any?
) : BinaryOperation {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = (captured as MicListDialog).popupImplView.findViewById<RecyclerView>(R.id.rv_list)!!.adapter!!
                for (pos in first as Int..second as Int) {
                    if (adapter.itemCount > pos) adapter.notifyItemChanged(pos, PayloadCheckSvgaPlay())
                }
            }
            2 -> if (second as Boolean) MusicPlayer.setVolume(first as Int)
            else -> throw IllegalArgumentException("MultiLambda2 kind $kind")
        }
        return Unit
    }
}
