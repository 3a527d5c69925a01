package app.luckywheel

import android.view.View
import app.binding.LuckyWheelDialogBinding
import com.nw.nawa.voice.R

/**
 * A lucky wheel request went through (LuckyWheelDialog), by [kind]: 0, the creator started the
 * game, so the centre button goes (a running game shows none); 1, the player joined, so the
 * centre button shows the joined state.
 */
class LuckyWheelBindingCallback(private val binding: LuckyWheelDialogBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> binding.ifCenter.visibility = View.GONE
            else -> binding.ifCenter.setImageResource(R.drawable.ic_lucky_wheel_joined)
        }
    }
}
