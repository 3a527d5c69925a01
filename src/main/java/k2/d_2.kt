package k2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * One item type of a multi-type list: [c] makes its holder, [d] fills it, [a] fills it for a
 * partial update (by default the whole row again). It serves both a BaseMultiItemAdapter and the
 * app's BaseItemAdapter (as its AdapterDelegate).
 */
interface d_2 : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder>,
    app.adapter.AdapterDelegate {
    fun c(context: Context, parent: ViewGroup): RecyclerView.ViewHolder

    fun d(holder: RecyclerView.ViewHolder, position: Int, item: Any?)

    fun a(holder: RecyclerView.ViewHolder, position: Int, item: Any?, payloads: List<Any?>) =
        d(holder, position, item)

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        c(context, parent)

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) = d(holder, position, item)

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?, payloads: List<Any>) =
        a(holder, position, item, payloads)

    override fun onCreate(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = c(context, parent)

    override fun bindWithPayloads(holder: RecyclerView.ViewHolder, position: Int, item: Any?, payloads: MutableList<Any>) =
        a(holder, position, item, payloads)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

    override fun isFullSpanItem(viewType: Int): Boolean = false
}
