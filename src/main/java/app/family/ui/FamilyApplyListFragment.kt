/*
 * Shows the pending join applications for one family in a paged, pull-to-refresh list, and lets
 * the viewer approve or refuse each one. onViewCreated sets up the list, the empty state, the
 * refresh listener and the two item-button listeners, then starts a refresh. requestMembers keeps
 * the current page in the shared FamilyApi.pageNo and sends GET /family/apply/userList. Its
 * results go through a ResponseDispatcher into a PagedListCallback. auditMember shows loading and
 * posts the viewer's decision for one member to /family/auditApply.
 */
package app.family.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FamilyApplyListBinding
import app.common.ParamOps
import app.consumers.RxConsumer
import app.dispatch.DispatchConsumer
import app.dispatch.ResponseDispatcher
import app.entitycallbacks.EntityActionCallback
import app.tracking.onClick
import app.net.FamilyApi
import app.net.RefreshLoadListener
import app.network.HttpManager
import app.pagecallbacks.PagedListCallback
import app.request.RequestHelper
import app.lifecycle.bindLifecycle
import app.ui.base.BindingFragment
import app.ui.holder2.FamilyApplyAdapter
import app.ui.style.applyStyle
import app.util.paramMapOf
import app.common.Logger2
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.rentarex.HttpRequestFactory
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class FamilyApplyListFragment : BindingFragment<FamilyApplyListBinding>() {

    /**
     * Both requests read this value, so it must be set before any request is made. If it is never
     * set, 0 is sent as is.
     */
    var familyId = 0
    @JvmField val memberAdapter = FamilyApplyAdapter()

    companion object {
        private const val TAG = "FamilyApplyListF"

        /**
         * 请求家族待审核成员列表。
         * @param fragment 当前家族申请列表页面。
         * @param refresh 是否从第一页刷新。
         * @作用 按 familyId 分页拉取申请用户，每页 20 条。
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun requestMembers(fragment: FamilyApplyListFragment, refresh: Boolean) {
            val familyId = fragment.familyId
            val callback = PagedListCallback(fragment, refresh, 12)
            // The page counter lives in FamilyApi.pageNo, not in the fragment. A refresh resets it
            // to 1, and each load-more increments it before the request. For example, after one
            // refresh and two load-mores, the third request asks for page 3.
            if (refresh) {
                FamilyApi.pageNo = 1
            } else {
                FamilyApi.pageNo++
            }
            // pageSize is always 20, whether the call is a refresh or a load-more.
            val params = paramMapOf("pageNo" to FamilyApi.pageNo, "familyId" to familyId, "pageSize" to 20)
            val dispatcher = ResponseDispatcher(13, callback)
            HttpManager.prepare(false)
            // This runs before encodeParams, so anything it adds to params is part of the encoded
            // payload.
            ParamOps.applyCommonParams(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/apply/userList")
            val request = HttpRequestFactory.get("/family/apply/userList")
            request.prepare()
            // The whole parameter map travels as one encoded "data" parameter, not as separate
            // query fields.
            val data = HttpManager.encodeParams(params)
            request.param.add(data, "data")
            // The body is parsed as a list of FamilyMemberEntity. The subscription is bound to the
            // fragment's lifecycle, and both success and error go to the same dispatcher.
            request.toObservable(typeOf<MutableList<FamilyMemberEntity>>().javaType).bindLifecycle(fragment)
                .subscribe(DispatchConsumer(8, dispatcher), RxConsumer(17, dispatcher))
        }
    }

    override fun createBinding(inflater: LayoutInflater): FamilyApplyListBinding =
        FamilyApplyListBinding.inflate(inflater)

    /**
     * 绑定家族申请列表页面点击事件。
     * @作用 点击返回按钮关闭当前页面。
     */
    override fun bindClicks() {
        binding?.let { b ->
            b.ivBack.onClick {
                popBack()
            }
        }
    }

    /**
     * 初始化家族申请列表页面。
     * @param view 当前页面根视图。
     * @param savedInstanceState 恢复状态数据。
     * @作用 设置顶部样式、列表、空态、刷新监听和条目子控件点击，然后自动刷新。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            val refreshLayout = b.refreshLayout
            b.ivBack.applyStyle()
            adjustTopMargin(b.ivBack, 10F)
            b.rvApply.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = memberAdapter
                // Item animations are off and the size is fixed. With the empty layout enabled, an
                // empty result shows layout_state_empty instead of a blank list.
                itemAnimator = null
                setHasFixedSize(true)
                memberAdapter.setEmptyEnabled(true)
                memberAdapter.setEmptyLayout(b.root.context, R.layout.layout_state_empty)
            }
            refreshLayout.setOnRefreshLoadMoreListener(RefreshLoadListener(23, this))
            // tv_apply and tv_refuse each get their own listener instance, which differ only in
            // the 0 or 1 argument.
            memberAdapter.addOnItemChildClickListener(R.id.tv_apply, AuditClickListener(this, 0))
            memberAdapter.addOnItemChildClickListener(R.id.tv_refuse, AuditClickListener(this, 1))
            // This is called after the refresh listener is installed, so the refresh it starts
            // reaches that listener.
            refreshLayout.autoRefresh()
        }
    }

    override fun getLogTag(): String = TAG

    /**
     * 执行家族申请成员审核。
     * @param entity 待审核的家族成员。
     * @param i 审核类型。
     * @作用 提交 familyId、memberId 与 auditType 到审核接口。
     */
    fun auditMember(entity: FamilyMemberEntity, i: Int) {
        // Loading is shown first because the request is asynchronous.
        showLoading(true)
        val owner = viewLifecycleOwner
        val familyId = this.familyId
        // The applicant's uid is sent as memberId, and i is passed through unchanged as auditType.
        val uid = entity.uid
        val callback = EntityActionCallback(1, this, entity)
        val params = paramMapOf("familyId" to familyId, "memberId" to uid, "auditType" to i)
        val dispatcher = ResponseDispatcher(12, callback)
        HttpManager.prepare(false)
        ParamOps.applyCommonParams(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/family/auditApply")
        // This builds the POST with params and expects an untyped (Any) body. It binds to
        // viewLifecycleOwner, while the list request binds to the fragment.
        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/family/auditApply"), params, Any::class.java, false, owner)
            .subscribe(DispatchConsumer(16, dispatcher), RxConsumer(24, dispatcher))
    }
}
