/*
 * Supplies the pages of the region dialog's pager, one per RegionGroupEntity, with each page being
 * a RecyclerView. bindItem gives the page a new RegionItemAdapter in a three-column grid with an
 * empty-state layout. It then sends a signed GET to /index/getRegionByGroupId for that group,
 * bound to the dialog's lifecycle. The result goes to a ResultHandler that holds the group and the
 * item adapter.
 */
package region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.RegionPageBinding
import androidx.viewbinding.ViewBinding
import app.chat.ResultHandler
import app.factory.MultiCallback
import app.lifecycle.LifecycleBinder
import app.action.ItemClickAction
import app.misc.ReferrerGiftHandler
import app.network.HttpManager
import app.task.RequestSigner
import app.collection.MapUtils
import net.rentarex.HttpRequestFactory
import app.request.setDelayedHandler
import app.util.pair.Tuple2
import app.common.Logger2
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.RegionGroupEntity
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RegionPageAdapter(val dialog: RegionDialog) : BaseBindingAdapter(){

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.region_page, parent, false)
            ?: throw NullPointerException("rootView")
        val recyclerView = view as RecyclerView
        // The inflated root is itself the RecyclerView, so it fills both binding slots.
        return RegionPageBinding(recyclerView, recyclerView)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        val mBinding = binding as RegionPageBinding
        val data = item as RegionGroupEntity
        // A fresh adapter and a new request are made on every bind, so a page that is bound again
        // reloads its regions.
        val regionItemAdapter= RegionItemAdapter()
        val rv = mBinding.recyclerView
        // Three columns: seven regions lay out as rows of 3, 3 and 1.
        rv.layoutManager = QuickGridLayoutManager(rv.context, 3)
        rv.adapter = regionItemAdapter
        // Item changes appear without animation, and the list's size is declared independent of
        // its contents.
        rv.itemAnimator = null
        rv.setHasFixedSize(true)
        regionItemAdapter.setStateViewEnable(true)
        regionItemAdapter.setStateViewLayout(regionItemAdapter.context, R.layout.global_empty)
        // Registered with a 500 ms value and ItemClickAction code 28, which receives the item
        // adapter and this page adapter.
        regionItemAdapter.setDelayedHandler(500L, ItemClickAction(28, regionItemAdapter, this))
        val groupId = data.id
        val resultHandler = ResultHandler(7, data, regionItemAdapter)
        val params = MapUtils.paramsOf(Tuple2("groupId", groupId))
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/getRegionByGroupId")
        val request = HttpRequestFactory.get("/index/getRegionByGroupId")
        request.prepare()
        val encoded = HttpManager.encodeParams(params)
        request.param.add(encoded, "data")
        // Bound to the dialog rather than the page, so the request lives as long as the dialog;
        // both handlers target the same ResultHandler.
        LifecycleBinder.bindLifecycle(request.toObservable(typeOf<List<RegionInfoVO>>().javaType), dialog)
            .subscribe(MultiCallback(kind = 23, target = resultHandler), ReferrerGiftHandler(type = 19, data = resultHandler))
    }
}
