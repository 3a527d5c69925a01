package app.ui.listener

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.common.Logger2
import app.lifecycle.bindToDestroy
import app.network.HttpManager
import app.task.RequestSigner
import app.ui.base.BaseDragPopup
import com.nw.nawa.voice.R
import java.lang.reflect.Type
import net.rentarex.HttpRequestFactory

/**
 * A bottom popup that shows a titled, paged list (records, rewards, rooms): loadRecords asks for a
 * page through [onLoad], updateRecords shows what came back, and the empty note shows when the
 * first page is empty.
 */
abstract class ListDialog(context: Context) : BaseDragPopup<SimpleListBinding>(context) {
    /** The rows; each item is shown by its text. */
    val adapter: BaseBindingAdapter = TextRowAdapter()
    /** The page that the next loadRecords(false) asks for. */
    var page = 1
    var hasMore = true
    var loading = false

    /** The title shown over the list. */
    abstract fun titleRes(): Int

    /** The adapter the list shows: [adapter], or a popup's own row adapter (with [putRows]). */
    open fun listAdapter(): RecyclerView.Adapter<*> = adapter

    /** Puts a page's rows in the list (the first page replaces them); true when the list is then empty. */
    open fun putRows(refresh: Boolean, list: List<*>): Boolean {
        if (refresh) adapter.submitList(list) else adapter.addAll(list)
        return adapter.items.isEmpty()
    }

    /** Asks for the given page; the answer comes back through [updateRecords]. */
    open fun onLoad(page: Int) {
        updateRecords(page == 1, emptyList<Any>(), false)
    }

    /** Sends a signed GET of [path] with [params]; its answer, read as [type], goes to [onNext], a failure to [onError]. */
    protected fun signedGet(path: String, params: MutableMap<String, Any>, type: Type, onNext: Any, onError: Any) {
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=" + path)
        val request = HttpRequestFactory.get(path)
        request.prepare()
        request.param.add(HttpManager.encodeParams(params), "data")
        request.toObservable(type).bindToDestroy(this).subscribe(onNext, onError)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_s2_list

    override fun getViewBinding(): SimpleListBinding = SimpleListBinding.bind(popupImplView)

    override fun getLogTag(): String = javaClass.simpleName

    val binding: SimpleListBinding?
        get() = mViewBinding

    override fun setupDialog() {
        super.setupDialog()
        val b = binding ?: return
        b.titleText.setText(titleRes())
        b.closeButton.setOnClickListener { close() }
        b.recyclerView.layoutManager = LinearLayoutManager(getContext())
        b.recyclerView.adapter = listAdapter()
        // Pulling down loads the first page again, pulling up the next one.
        b.refreshLayout.setOnRefreshListener { loadRecords(true) }
        b.refreshLayout.setOnLoadMoreListener { loadRecords(false) }
        b.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadRecords(false)
            }
        })
        loadRecords(true)
    }

    /** Loads the first page again ([refresh]) or the next one. */
    fun loadRecords(refresh: Boolean) {
        if (loading || (!refresh && !hasMore)) return
        loading = true
        if (refresh) page = 1
        onLoad(page)
    }

    /** Shows a page that came back: the first page replaces the rows, a later one is added. */
    fun updateRecords(refresh: Boolean, list: List<*>?, hasMore: Boolean) {
        loading = false
        this.hasMore = hasMore
        page = if (refresh) 2 else page + 1
        val empty = putRows(refresh, list.orEmpty())
        binding?.emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        binding?.refreshLayout?.run {
            finishRefresh()
            finishLoadMore()
            setEnableLoadMore(hasMore)
        }
    }

    /** The same as [loadRecords]. */
    fun loadRooms(refresh: Boolean) = loadRecords(refresh)

    /** Closes the popup (a click on its close button). */
    open fun handleClick() = close()

    private class TextRowAdapter : BaseBindingAdapter() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                minHeight = (44 * resources.displayMetrics.density).toInt()
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            (holder.itemView as TextView).text = item?.toString().orEmpty()
        }
    }
}
