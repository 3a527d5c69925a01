/*
 * Fragment that shows the managers of one family in a single-column list. familyId must be set
 * before the view is created, because onViewCreated sends the only request with it. The reply is
 * parsed into FamilyManagerListEntity and passed through ActionCallback to SwitchCallback 22.
 * There is no paging or refresh, so the list loads once for each view.
 */
package app.family.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.callback.SwitchCallback
import app.adapter.addOnDebouncedItemChildClick
import app.binding.FamilyMemberHeaderBinding
import app.egg.ActionCallback
import app.egg.ActionErrorConsumer
import app.listener.ItemClickHandler
import app.request.RequestHelper
import app.room.expandbean.ClickDispatcher
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.ui.holder2.FamilyMuteAdapter
import app.common.Logger2
import app.util2.bindLifecycle
import app.view.setDebouncedClick
import app.view.ViewFinder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyManagerListEntity
import net.rentarex.GetRequest
import app.network.HttpManager

@SuppressLint("SetTextI18n")
class FamilyManagerListFragment : BindingFragment<FamilyMemberHeaderBinding>() {

    /**
     * Defaults to 0, which is sent as is if the caller never sets it.
     */
    @JvmField
    var familyId: Int = 0
    /**
     * Created eagerly with the fragment, unlike the lazy adapters of the other list fragments.
     */
    val adapter = FamilyMuteAdapter()

    override fun getPageName(): String = "FamilyManagerListF"

    override fun createBinding(inflater: LayoutInflater): FamilyMemberHeaderBinding {
        val view = inflater.inflate(2131558647, null, false)
        // Each required child is looked up in turn; the first missing one is reported.
        var id = 2131362329
        val ivBack = ViewFinder.findChildViewById<ImageView>(2131362329, view)
        if (ivBack != null) {
            id = 2131362376
            // Only tested for presence; like the id checked after tvTitle, it is not kept in the
            // binding.
            if (ViewFinder.findChildViewById<ImageView>(2131362376, view) != null) {
                id = 2131363210
                val recyclerView = ViewFinder.findChildViewById<RecyclerView>(2131363210, view)
                if (recyclerView != null) {
                    id = 2131363657
                    val tvTitle = ViewFinder.findChildViewById<TextView>(2131363657, view)
                    if (tvTitle != null) {
                        id = 2131363832
                        if (ViewFinder.findChildViewById<TextView>(2131363832, view) != null) {
                            // Argument order differs from the other bindings: root comes first,
                            // then the back button, the list and the title.
                            return FamilyMemberHeaderBinding(view as ConstraintLayout, ivBack, recyclerView, tvTitle)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListeners() {
        // Back clicks use the default debounce interval.
        binding?.ivBack?.setDebouncedClick(listener = ClickDispatcher(12, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            ViewUtils.mirrorForRtl(ivBack)
            adjustTopMargin(ivBack, 10f)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            adapter.isStateViewEnable = true
            adapter.setStateViewLayout(root.context, R.layout.state_list_empty)
            // Clicks on this child view id inside a row are debounced and go to ItemClickHandler
            // 11.
            adapter.addOnDebouncedItemChildClick(2131362443, ItemClickHandler(11, this@FamilyManagerListFragment))
            val resultHandler = SwitchCallback(22, this@FamilyManagerListFragment)
            // Only familyId is sent, and it is merged with RequestSigner.commonParams before
            // encoding.
            val params = arrayMapOf("familyId" to familyId)
            val resultCallback = ActionCallback(15, resultHandler)
            HttpManager.prepare(false)
            RequestHelper.mergeParams(params, RequestSigner.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/member/managerList")
            val request = GetRequest.get("/family/member/managerList")
            request.prepare()
            // The whole merged map is encoded into one value, which is handed to the parser with
            // the key data and the request params.
            val data = HttpManager.encodeParams(params)
            // The observable goes through bindLifecycle with the fragment itself, where
            // FamilyListFragment passes viewLifecycleOwner instead. Success and error both report
            // into the same resultCallback.
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, FamilyManagerListEntity::class.java, false)
            )
                .bindLifecycle(this@FamilyManagerListFragment)
                .subscribe(
                    com.netease.yunxin.artemis.ArtemisTask.b_2(25, resultCallback),
                    ActionErrorConsumer(18, resultCallback)
                )
        }
    }

}
