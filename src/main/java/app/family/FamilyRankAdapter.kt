/*
 * Binds a family rank panel. The panel's header is shown only when the viewed family is the user's
 * current family. The nested list uses one shared, lazily created `RankMemberAdapter` with an
 * empty-state layout. Each bind sends a signed GET to "/family/member/rank" for the fragment's
 * family id and parses the "data" field into `FamilyRankListEntity`. The request is tied to the
 * fragment's lifecycle, and its results pass through `RequestCallback` wrappers to a dispatcher
 * that holds this adapter and the binding.
 */
package app.family

import app.task.RequestSigner

import app.binding.FamilyRankBinding
import app.binding.IncludedLayoutBinding

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nw.nawa.voice.business.family.entity.FamilyRankListEntity
import com.nw.nawa.voice.business.family.entity.FamilyTabEntity

import app.adapter.BaseBindingAdapter
import app.adapter.AdapterDelegate
import app.taltenor.ResponseCallback
import app.callback.rx.RequestCallback
import app.chat.LambdaDispatcher
import params.ParamMap
import app.net.CurrentFamily
import app.family.ui.FamilyDetailFragment
import app.network.HttpManager
import net.rentarex.HttpRequestFactory
import app.lambda.family.Initializer
import app.network.RankMemberAdapter
import app.lifecycle.LifecycleBinder
import app.task.CommonUtils
import app.common.Logger2
import app.util.ResourceUtils
import com.nw.nawa.voice.R

class FamilyRankAdapter(val fragment: FamilyDetailFragment) : AdapterDelegate {
    /**
     * Being lazy, a single rank adapter is created on first use and reused by every later bind.
     */
    val adapterLazy = lazy(Initializer(15))
    override fun createViewHolder(context: Context?, group: ViewGroup?): RecyclerView.ViewHolder {

        return DetailPanelHolder(group)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?, i: Int,  o:   Any?)  {
        val holder =  (viewHolder as DetailPanelHolder?)
        val familyTabEntity = o as FamilyTabEntity?
        if (familyTabEntity == null) {
            return
        }

        val binding :FamilyRankBinding = holder!!.binding
        val header: View = (binding.header as IncludedLayoutBinding?)!!.root
        // Uses nullable comparison, so the header is also visible when neither the fragment's
        // family nor the current family has an id.
        header.visibility = if (fragment.familyEntity?.familyId == CurrentFamily.currentFamily?.familyId) View.VISIBLE else View.GONE
        (binding.header as IncludedLayoutBinding?)!!.root
            .setBackgroundColor(ResourceUtils.getColor(R.color.morLayoutBg))
        val recyclerView :RecyclerView = binding!!.recyclerView as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = (rankAdapter())
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        (rankAdapter() as BaseBindingAdapter).setEmptyViewEnable(true)
        val adapter: BaseBindingAdapter = rankAdapter()
        adapter.setEmptyView(
            binding!!.rootLayout.context,
            R.layout.layout_empty3_data
        )

        // Falls back to id 0 when the fragment has no family entity.
        val familyId = fragment.familyEntity?.familyId ?: 0
        val dispatcher = LambdaDispatcher(26, this, binding)
        val params = ParamMap.of("familyId" to familyId)
        val forwarder = callback.RequestCallback(14, dispatcher)
        HttpManager.prepare(false)
        // Adds the signature under "sn", computed from the request params and the common params,
        // before the params are encoded.
        CommonUtils.applySign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/member/rank")
        val request = HttpRequestFactory.get("/family/member/rank")
        request.prepare()
        val encoded = HttpManager.encodeParams(params)
        // Binding to the fragment's lifecycle ties the request to it, and both the success and
        // error callbacks forward to the same dispatcher through separate `RequestCallback`
        // wrappers.
        LifecycleBinder.bind(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", encoded, FamilyRankListEntity::class.java, false)
            ),
            fragment
        ).subscribe(RequestCallback(19, forwarder), RequestCallback(27, forwarder))


    }

    fun rankAdapter(): RankMemberAdapter {
        return adapterLazy.value as RankMemberAdapter
    }


}
