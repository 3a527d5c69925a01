/*
 * Shows a popup listing relation users in a RecyclerView with page-by-page loading. setupViews
 * wires the adapter, the item-click helper and the load-more listener, then requests the first
 * page. requestRelations signs and encodes the paging parameters, sends a GET and binds the
 * observable to this popup's lifecycle. onDataLoaded replaces or appends a page and toggles
 * load-more. Tapping an item hands it to onSelected and dismisses the popup.
 */
package app.ui.dialog

import app.adapter.BaseBindingAdapter
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogNewSpecialBinding
import app.click.DispatchWrapper
import app.core.TaggedHandler
import app.gift.GiftLevelHandler
import app.gift.list.RelationUserAdapter
import app.network.HttpManager
import app.medal.ResultHandler
import app.task.RequestSigner
import app.ui.adapter.ListChangeCallback
import app.ui.base.BaseBindingPopup
import app.adapter.ext.ItemClickHelper
import app.collection.MapUtils
import com.bumptech.glide.d_2
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.level.entity.SimpleRelationUser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.lifecycle.LifecycleBinder
import app.common.Logger2
import net.rentarex.HttpRequestFactory
import app.view.ViewFinder
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RelationGiftSelectDialog(activity: Activity) : BaseBindingPopup<DialogNewSpecialBinding>(activity),
    BaseBindingAdapter.OnItemClickListener {

    private val relationAdapter by lazy {
        RelationUserAdapter()
    }

    /**
     * Receives the tapped item before the popup dismisses; when null, a tap only closes the popup.
     */
    var onSelected: GiftLevelHandler? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_special
    }

    override fun getLogTag(): String = "RelationGiftSelectDialog"

    override fun setupViews() {
        super.setupViews()
        // Without a binding nothing is wired and no request is sent.
        val binding = mViewBinding ?: return
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = relationAdapter
            itemAnimator = null
            setHasFixedSize(true)
        }
        ItemClickHelper.setOnItemClick(relationAdapter, ListChangeCallback(9, this))
        binding.refreshLayout.apply {
            // With pull-to-refresh off, only load-more gestures reach the combined listener.
            setEnableRefresh(false)
            setOnRefreshLoadMoreListener(DispatchWrapper(8, this@RelationGiftSelectDialog))
        }
        // The first load resets paging to page 1.
        requestRelations(true)
    }

    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) =
        onItemClicked(adapter, view, position)

    fun onItemClicked(
        adapter: BaseBindingAdapter,
        view: View,
        position: Int
    ) {
        // Positions beyond the current list are ignored: no callback and no dismiss.
        if (relationAdapter.items.size > position) {
            val item = relationAdapter.items[position]
            onSelected?.invoke(item)
            dismiss()
        }
    }

    fun onDataLoaded(
        isRefresh: Boolean,
        items: List<SimpleRelationUser>,
        hasMore: Boolean
    ) {
        // Does nothing if the binding is gone.
        mViewBinding?.apply {
            if (isRefresh) {
                // A refresh replaces the whole list.
                relationAdapter.submitList(items)
                refreshLayout.finishRefresh()
            } else {
                // An empty page skips adding items but still ends the load-more animation.
                if (items.isNotEmpty()) {
                    relationAdapter.addAll(items)
                }
                refreshLayout.finishLoadMore()
            }
            // hasMore false turns off load-more, so no further page requests follow the last page.
            refreshLayout.setEnableLoadMore(hasMore)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun requestRelations(reset: Boolean) {
        // Captures this popup and the reset flag for the response path.
        val pageCallback = ListUpdateCallback(this, reset, 0)
        // d_2.a holds the current page number
        if (reset) {
            // For example, a reset sets the page to 1, and each later load-more moves it to 2, 3
            // and so on; with a page size of 20, page 2 covers items 21 to 40.
            d_2.a = 1
        } else {
            d_2.a++
        }
        val params = MapUtils.paramsOf("pageNo" to d_2.a, "pageSize" to 20)
        val resultHandler = ResultHandler(6, pageCallback)
        HttpManager.prepare(false)
        // Signing runs before the parameters are encoded below, so anything it writes into params
        // is part of the sent data.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/relation/getPanelSpecialRelationList")
        val request = HttpRequestFactory.get("/relation/getPanelSpecialRelationList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // All encoded parameters travel as a single "data" field.
        request.param.add(data, "data")
        // The response is read as a MutableList<SimpleRelationUser>; results and errors both go
        // through handlers wrapping resultHandler.
        LifecycleBinder.bind(request.toObservable(typeOf<MutableList<SimpleRelationUser>>().javaType), this)
            .subscribe(DispatchWrapper(16, resultHandler), TaggedHandler(21, resultHandler))
    }

    override fun getViewBinding(): DialogNewSpecialBinding {
        val implView = popupImplView
        // A missing list view fails at once, with its resource name in the exception message.
        val recyclerView = ViewFinder.findChildViewById(2131363217, implView) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = implView.resources.getResourceName(2131363217)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The popup's root view must itself be the SmartRefreshLayout; it fills both the root and
        // the refreshLayout slots of the binding.
        val refreshLayout = implView as SmartRefreshLayout
        return DialogNewSpecialBinding(refreshLayout, recyclerView, refreshLayout)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
