/*
 * Binds a reward tab of the family rule dialog. Each bind creates a new `FamilyRewardAdapter` with
 * an empty-state layout and installs it on the tab's list. A signed GET to "/family/level/prize"
 * follows, with "type" set to 1 for tab id 0 and to 2 for any other tab. The encoded params are
 * added under "data", and the response is parsed as a list of `FamilyRewardEntity`. The request is
 * bound to the dialog's lifecycle, and the result reaches a `ListResultHandler` that holds the
 * reward adapter.
 */
package app.family

import app.binding.GiftTabBinding

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nw.nawa.voice.business.family.entity.FamilyRewardEntity
import com.nw.nawa.voice.business.family.entity.FamilyRuleTabEntity

import app.adapter.BaseBindingAdapter
import app.callback.rx.RequestCallback
import params.ParamMap
import app.family2.FamilyRuleDialog
import app.network.HttpManager
import com.nw.nawa.voice.R
import net.rentarex.HttpRequestFactory
import app.lambda.family.ListResultHandler
import app.ui.holder2.FamilyRewardAdapter
import app.lifecycle.LifecycleBinder
import app.task.CommonUtils
import app.common.Logger2

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FamilyRuleTabAdapter(val owner: FamilyRuleDialog) : BaseBindingAdapter() {
    /**
     * The opt-in is required by `typeOf(...).javaType`, which builds the generic
     * `List<FamilyRewardEntity>` type for the parser.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindItem(holder : RecyclerView.ViewHolder?, i :Int, o :   Any?)  {

        val listHolder = holder as RecyclerListHolder?
        val familyRuleTabEntity = o as FamilyRuleTabEntity?
        if (familyRuleTabEntity == null) {
            return
        }

        val binding :GiftTabBinding  = listHolder!!.binding
        // A new adapter is built on every bind, so a rebound tab starts with an empty list until
        // the new response arrives.
        val rewardAdapter: BaseBindingAdapter = FamilyRewardAdapter()
        val recyclerView = binding!!.recyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(recyclerView.context)

        recyclerView!!.adapter = (rewardAdapter)
        recyclerView!!.itemAnimator = null
        recyclerView!!.setHasFixedSize(true)
        rewardAdapter.setEmptyViewEnable(true)
        rewardAdapter.setEmptyView(owner.context, R.layout.layout_empty3_data)

        // Tab id 0 requests type 1; any other id, including negative ones, requests type 2.
        val type = if (familyRuleTabEntity.tabId != 0) 2 else 1
        val handler = ListResultHandler(10, rewardAdapter)
        val params = ParamMap.of("type" to type)
        val forwarder = callback.RequestCallback(19, handler)
        HttpManager.prepare(false)
        CommonUtils.applySign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/level/prize")
        val request = HttpRequestFactory.get("/family/level/prize")
        request.prepare()
        val encoded = HttpManager.encodeParams(params)
        request.param.add(encoded, "data")
        // Both the success and error callbacks wrap the same forwarder, so the handler receives
        // either outcome while the dialog is alive.
        LifecycleBinder.bind(
            request.toObservable(typeOf<List<FamilyRewardEntity>>().javaType),
            owner
        ).subscribe(RequestCallback(21, forwarder), com.netease.yunxin.artemis.ArtemisTask.b_2(22, forwarder))
    }

    override fun onCreateItemHolder(context: Context?, group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return RecyclerListHolder(group)
    }


}
