/*
 * Shows the muted members of a family. createBinding checks the layout's required views in the
 * same way as the member list fragment. onViewCreated sets up the list, its empty view and a retry
 * handler, then immediately requests /family/member/muteUserList. The response is parsed into
 * FamilyManagerListEntity and tied to the fragment's lifecycle. Unlike the member list, there is
 * no paging or pull-to-refresh: the list loads once each time the view is created. The caller must
 * set familyId before the fragment is started.
 */
package app.family.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.callback.SwitchCallback
import app.binding.FamilyMemberBinding
import app.common.Logger2
import app.dispatch4.CallbackDispatcher
import app.egg.ActionCallback
import app.ext.setThrottleClick
import app.list.events.ItemClickListener
import app.network.HttpManager
import app.request.setRetryHandler
import app.room.expandbean.ClickDispatcher
import app.rx.RxUtils
import app.task.RequestSigner
import app.ui.base.BindingFragment
import app.ui.holder2.FamilyMuteAdapter
import app.collection.MapUtils
import app.view.ViewFinder
import app.view.ViewHelper
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyManagerListEntity
import net.rentarex.HttpRequestFactory

@SuppressLint("SetTextI18n")
class FamilyMuteListFragment : BindingFragment<FamilyMemberBinding>() {
    /**
     * Defaults to 0, which is sent as-is if the caller never sets it.
     */
    var familyId = 0
    /**
     * Created together with the fragment rather than lazily, so the same adapter is reused if the
     * view is recreated.
     */
    val adapter = FamilyMuteAdapter()

    override fun createBinding(inflater: LayoutInflater): FamilyMemberBinding {
        // Inflated without a parent, and the root is later cast to ConstraintLayout.
        val view = inflater.inflate(2131558649, null, false)
        // Tracks the id of the view being looked up so a missing one can be reported.
        var id = 2131362329
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (ivBack != null) {
            id = 2131362376
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                id = 2131363210
                val rvMute = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView?
                if (rvMute != null) {
                    id = 2131363657
                    // The label view is looked up by the tv_number id.
                    val tvLabel = ViewFinder.findChildViewById(R.id.tv_number, view) as TextView?
                    if (tvLabel != null) {
                        id = 2131363832
                        if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                            // This binding takes the root first, while the member list binding
                            // takes it third.
                            return FamilyMemberBinding(view as ConstraintLayout, ivBack, rvMute, tvLabel)
                        }
                    }
                }
            }
        }
        // id names the view whose lookup failed. For example, a missing tv_number reports the id
        // set just before that lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLogTag(): String = "FamilyMuteListF"

    override fun initListeners() {
        val f = binding ?: return
        // Back clicks are throttled and routed to ClickDispatcher with code 13.
        f.ivBack.setThrottleClick(null, ClickDispatcher(13, this), 3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val f = binding ?: return
        ViewHelper.applyTopInset(f.ivBack)
        expandTouchArea(f.ivBack, 10f)
        f.rvMute.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FamilyMuteListFragment.adapter
            itemAnimator = null
            setHasFixedSize(true)
            this@FamilyMuteListFragment.adapter.setUseEmpty(true)
            this@FamilyMuteListFragment.adapter.setEmptyView(f.root.context, R.layout.widget_status_empty)
        }
        // Clicks on a btn_close child inside the adapter's items are routed to ItemClickListener
        // with code 12.
        this.adapter.setRetryHandler(R.id.btn_close, ItemClickListener(12, this@FamilyMuteListFragment))

        // Load the muted members: params are signed with "sn" and sent encoded as "data".
        val callback = ActionCallback(23, this@FamilyMuteListFragment)
        val params = MapUtils.paramsOf("familyId" to familyId)
        val handler = SwitchCallback(21, callback)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/member/muteUserList")
        val request = HttpRequestFactory.get("/family/member/muteUserList")
        // The request is prepared before the parameters are encoded and passed to its parser.
        request.prepare()
        // Encoding comes after signing, so whatever sign added to params is included in the
        // encoded data.
        val data = HttpManager.encodeParams(params)
        // The request is bound to the fragment itself rather than its view lifecycle. Success goes
        // to CallbackDispatcher, and failure goes to b_2; both receive code 26 and the same
        // SwitchCallback.
        RxUtils.bindLifecycle(
            request.toObservable(RequestSigner.createParser(request.param, "data", data, FamilyManagerListEntity::class.java, false)),
            this@FamilyMuteListFragment
        ).subscribe(CallbackDispatcher(26, handler), b_2(26, handler))
    }
}
