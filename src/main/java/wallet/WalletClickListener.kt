package wallet

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenTopUp

/**
 * Wallet taps on the gift board's toolbar, by kind. Kind 6 (the recharge icon) opens the top-up as
 * a popup over the board; kind 7 (the balance box) opens the top-up screen.
 */
class WalletClickListener(@JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> LiveEventBus.get(EventOpenTopUp::class.java).post(EventOpenTopUp(true))
            7 -> LiveEventBus.get(EventOpenTopUp::class.java).post(EventOpenTopUp(false))
            else -> throw IllegalStateException("WalletClickListener: unknown kind $kind")
        }
    }
}
