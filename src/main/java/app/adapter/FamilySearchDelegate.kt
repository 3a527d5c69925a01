/*
 * Binds the family tab of the search screen in two steps. The full bind builds a FamilyAdapter
 * list inside the tab's RecyclerView. Each later PayloadReqSearch turns into a GET to
 * /search/family, with the keyword in a "key" parameter that is signed and encoded before it is
 * attached as "data". The reply is typed as a list of FamilyEntity and bound to the presenter, and
 * both success and failure go to one ResultHandler that wraps that same adapter. The payload path
 * reads the adapter that d installed, so d must have run on the holder first.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.result.ResultHandler
import callbacks.AdapterResultCallback
import click.ItemClickCallback
import app.request.setDelayedHandler
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.search.entity.PayloadReqSearch
import com.nw.nawa.voice.business.search.entity.SearchTabEntity
import app.common.Logger2
import consumer.FailureConsumer
import consumer.SuccessConsumer
import app.collection.MapUtils
import app.task.RequestSigner
import search.SearchFragment
import viewholder.SearchTabViewHolder
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FamilySearchDelegate(val presenter: SearchFragment) : k2.d_2 {

    override fun d(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as SearchTabViewHolder
        if ((item as SearchTabEntity?) == null) return
        val b = vh.binding
        // A new FamilyAdapter is made on every full bind, so a recycled holder never keeps the
        // previous tab's rows.
        val adapter = FamilyAdapter()
        val rv = b.recyclerView as RecyclerView
        rv.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // With item animations off, a fresh result list is drawn at once instead of animating
            // row changes.
            itemAnimator = null
            setHasFixedSize(true)
            // Scrolling the results downward clears the search field's focus through the listener,
            // which reaches back to this delegate's presenter.
            addOnScrollListener(FamilySearchScrollListener(this@FamilySearchDelegate))
        }
        adapter.t(true)
        adapter.u((b.contextHost as RecyclerView).context, 2131558448)
        adapter.setDelayedHandler(500L, ItemClickCallback(14, this, adapter))
    }

    override fun c(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return SearchTabViewHolder(parent)
    }

    /**
     * The opt-in is needed because javaType on a typeOf result is marked experimental in the
     * standard library.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun a(
        holder: RecyclerView.ViewHolder, position: Int, item: Any?,
        payloads: List<Any?>
    ) {
        val vh = holder as SearchTabViewHolder
        val entity = item as SearchTabEntity?
        if (payloads.isNotEmpty() && entity != null) {
            val adapter =
                (vh.binding.recyclerView as RecyclerView).adapter as? FamilyAdapter
            // Every PayloadReqSearch in the batch fires its own request, so two queued keywords
            // mean two requests; other payload types are skipped.
            for (payload in payloads) {
                if (payload is PayloadReqSearch) {
                    val key = payload.str
                    val callback = AdapterResultCallback(27, adapter)
                    val params = MapUtils.paramsOf(Pair("key", key))
                    val handler = ResultHandler(11, callback)
                    HttpManager.prepare(false)
                    // 对请求参数签名
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/search/family")
                    val request = xe.i_2.c("/search/family")
                    request.b()
                    val data = HttpManager.encodeParams(params)
                    request.d.a(data, "data")
                    // javaType keeps the FamilyEntity element type, which a plain List class
                    // literal would erase.
                    LifecycleBinder.bind(request.e(typeOf<List<FamilyEntity>>().javaType), presenter)
                        .t(SuccessConsumer(8, handler), FailureConsumer(7, handler))
                }
            }
        }
    }
}
