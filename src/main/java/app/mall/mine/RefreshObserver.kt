/*
 * Redraws a MallSecondFragment on each wallet or user info change event. Kind 0 expects
 * EventOnWalletChange and any other kind expects EventOnMyUserInfoChange, and the cast throws if
 * the delivered event differs.
 */
package app.mall.mine

import androidx.lifecycle.Observer
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import com.nw.nawa.voice.global.EventOnWalletChange

class RefreshObserver<T : Any>(private val fragment: MallSecondFragment, private val kind: Int) : Observer<T> {
    override fun onChanged(event: T) {
        when (kind) {
            0 -> {
                event as EventOnWalletChange
                fragment.updateView()
            }
            else -> {
                event as EventOnMyUserInfoChange
                fragment.updateView()
            }
        }
    }
}
