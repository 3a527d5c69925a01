package observer

import androidx.lifecycle.Observer
import gift.GiftController

/**
 * Observers of gift board events, by kind. Kind 9 ([target] is the board's GiftController): new
 * agency data redraws the board's banner and level views.
 */
class AgencyDataObserver<T>(@JvmField val kind: Int, @JvmField val target: Any?) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            9 -> (target as GiftController).repository.refreshViews()
            else -> throw IllegalStateException("AgencyDataObserver: unknown kind $kind")
        }
    }
}
