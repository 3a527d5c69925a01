package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** Makes and fills the view of one item type of a list; the adapter that holds it calls these. */
abstract class BaseItemBinder {
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    abstract fun bindItem(binding: ViewBinding, position: Int, item: Any)

    /** Applies a partial change ([payload]) to an item already shown; nothing by default. */
    open fun updatePayload(binding: ViewBinding, item: Any, payload: Any) {
    }
}
