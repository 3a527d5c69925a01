package app.like.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.ui.base.BindingFragment
import app.ui.listener.SimpleListBinding

/**
 * A page that shows a titled list (dialog_s2_list): [adapter] holds the rows, [loadData] asks for
 * the first page again or the next one through [onLoad], and [showPage] shows what came back.
 */
abstract class ListPageFragment : BindingFragment<SimpleListBinding>() {
    /** The rows; each item is shown by its text unless a page sets its own adapter. */
    open val adapter: BaseBindingAdapter by lazy { TextRows() }
    var page = 1
    var hasMore = true

    /** The title shown over the list. */
    abstract fun titleRes(): Int

    /** Asks for the given page; the answer comes back through [showPage]. */
    open fun onLoad(page: Int) {
        showPage(page == 1, emptyList<Any>(), false)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding = SimpleListBinding.inflate(inflater, null)

    override fun getLogTag(): String = javaClass.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.titleText.setText(titleRes())
        b.closeButton.setOnClickListener { goBack() }
        b.recyclerView.layoutManager = LinearLayoutManager(view.context)
        b.recyclerView.adapter = adapter
        loadData(true)
    }

    /** Loads the first page again ([refresh]) or the next one. */
    fun loadData(refresh: Boolean) {
        if (!refresh && !hasMore) return
        if (refresh) page = 1
        onLoad(page)
    }

    /** Shows a page: the first one replaces the rows, a later one is added. */
    fun showPage(refresh: Boolean, list: List<*>?, hasMore: Boolean) {
        this.hasMore = hasMore
        page = if (refresh) 2 else page + 1
        if (refresh) adapter.submitList(list.orEmpty()) else adapter.addAll(list.orEmpty())
        binding?.emptyView?.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Leaves the page: takes it off the page stack (the activity's back would first show the exit tip). */
    open fun goBack() {
        pop()
    }

    private class TextRows : BaseBindingAdapter() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            (holder.itemView as TextView).text = item?.toString().orEmpty()
        }
    }
}
