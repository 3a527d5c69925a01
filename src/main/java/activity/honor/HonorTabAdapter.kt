package activity.honor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.BaseItemBinder
import app.ui.listener.SimpleListBinding

/**
 * The history tab of the new-user honor page: the past ranks of the type on show, each under its
 * date. Results are kept per type in [rankCache] with their date labels in [dateLabels].
 */
class HonorTabAdapter(@JvmField val host: Any?) : BaseItemBinder() {
    /** The date labels of the ranks last loaded, in the same order. */
    @JvmField val dateLabels: MutableList<String> = ArrayList()
    /** The pattern the dates are shown with. */
    @JvmField val dateFormat: Lazy<String> = lazy { "yyyy-MM-dd" }
    /** The loaded ranks per rank type. */
    @JvmField val rankCache: MutableMap<Int, List<*>> = HashMap()
    /** The rank type on show. */
    @JvmField var currentType = 0
    /** The page (date) on show. */
    @JvmField var position = 0
    private var binding: SimpleListBinding? = null
    private val rows = RankRows()

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val b = SimpleListBinding.inflate(inflater, parent)
        b.recyclerView.layoutManager = LinearLayoutManager(parent.context)
        b.recyclerView.adapter = rows
        binding = b
        return b
    }

    override fun bindViewHolder(binding: ViewBinding, position: Int, item: Any?) {
        bindHistoryRanks(binding)
    }

    /** Shows the ranks of the current type for the date on show. */
    fun bindHistoryRanks(binding: Any?) {
        val list = rankCache[currentType].orEmpty()
        val label = dateLabels.getOrNull(position)
        rows.submitList(if (label == null) list else listOf(label) + list)
        (binding as? SimpleListBinding ?: this.binding)?.emptyView?.visibility =
            if (list.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** Shows the ranks just loaded into [rankCache]. */
    fun bindRanks(holder: Any?) = bindHistoryRanks(holder)

    private class RankRows : app.adapter.BaseBindingAdapter() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            val text = android.widget.TextView(context)
            text.layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : androidx.recyclerview.widget.RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, item: Any?) {
            (holder.itemView as android.widget.TextView).text = item?.toString().orEmpty()
        }
    }
}
