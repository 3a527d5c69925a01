/*
 * Updates the profile header on bus events: kind 0 rewrites the balance, and other kinds hide a
 * red dot.
 */
package app.mine

import android.view.View
import androidx.lifecycle.Observer
import app.binding.MineBinding
import com.nw.nawa.voice.business.profile.event.EventUpdateRepointStatus
import com.nw.nawa.voice.global.EventOnWalletChange
import app.session.UserSession

class RedDotObserver(val binding: MineBinding, val kind: Int): Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> {
                // 更新钱包余额
                val event = t as EventOnWalletChange
                // The balance is read from UserSession, not from the event.
                binding.tvBalance.text = "${UserSession.balance()}"
            }
            else -> {
                val event = t as EventUpdateRepointStatus
                // Types 1–3 hide the fans, visitor and like dots; other types do nothing.
                when(event.type) {
                    1 -> binding.viewRedPointFans.visibility = View.GONE
                    2 -> binding.viewRedPointVisitor.visibility = View.GONE
                    3 -> binding.viewRedPointLike.visibility = View.GONE
                }
            }
        }
    }
}
