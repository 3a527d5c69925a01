/*
 * Adapts a SeekBar change listener to a two-argument operation: each progress change is forwarded
 * with its from-user flag, and touch start and stop are ignored.
 */
package app.json

import android.widget.SeekBar
import app.function.BinaryOperation

class SeekBarListener(private val listener: BinaryOperation) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        this.listener.invoke(progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
