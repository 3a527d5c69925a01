package app.pagecallback

import androidx.lifecycle.LifecycleOwner
import app.function.BinaryOperation
import app.ui.dialog.ListUpdateCallback

/**
 * A list page's answer (items, whether more pages follow) for the screen in [target], handed on to
 * ListUpdateCallback of the same kind. Kind 4: the room background page (ListUpdateCallback kind 4
 * marks the room's background and, on a refresh, puts the add tile first).
 */
class PageResultHandler(private val target: Any, private val refresh: Boolean, private val kind: Int) : BinaryOperation {
    override fun invoke(items: Any?, hasMore: Any?): Any? = when (kind) {
        4 -> ListUpdateCallback(target as LifecycleOwner, refresh, kind).invoke(items, hasMore)
        else -> throw IllegalArgumentException("PageResultHandler kind $kind")
    }
}
