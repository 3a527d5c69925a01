package k2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * A list adapter (BaseQuickAdapter) whose subclasses make rows with [n] and fill them with [l];
 * [m] fills a row for a partial update and by default fills it whole.
 */
abstract class k<T : Any, VH : RecyclerView.ViewHolder> : BaseQuickAdapter<T, VH>() {

    /** Makes the holder of a row of [viewType]. */
    abstract fun n(context: Context, parent: ViewGroup, viewType: Int): VH

    /** Shows [item] at [position] in [holder]. */
    abstract fun l(holder: VH, position: Int, item: T?)

    /** Shows [item] for a partial update with [payloads]; by default the whole row again. */
    open fun m(holder: VH, position: Int, item: T?, payloads: List<Any?>) = l(holder, position, item)

    /** The context of the list this adapter shows. */
    fun g(): Context = context

    final override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        n(context, parent, viewType)

    final override fun onBindViewHolder(holder: VH, position: Int, item: T?) = l(holder, position, item)

    final override fun onBindViewHolder(holder: VH, position: Int, item: T?, payloads: List<Any>) =
        m(holder, position, item, payloads)
}
