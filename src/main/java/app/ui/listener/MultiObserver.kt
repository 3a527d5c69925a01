package app.ui.listener

import androidx.lifecycle.Observer

/**
 * Observes a room event that changes what the mic list shows (kind 0: charm values, 1: a seat
 * taken or left); each event refreshes [dialog]'s list.
 */
class MultiObserver<T>(private val dialog: MicListDialog, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        dialog.refreshList()
    }
}
