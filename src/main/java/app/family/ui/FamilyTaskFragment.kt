/*
 * Shows the task list for one family. bindClicks wires the back button and two entry icons.
 * onViewCreated sets up the list with an empty layout, then shows loading and sends GET
 * /family/task/info for familyId. As on the other family pages, common params are added and the
 * map is encoded into one "data" parameter. The response is parsed as a single FamilyTaskEntity on
 * a subscription bound to the view lifecycle, and both outcomes go to a ResponseDispatcher
 * wrapping a FragmentCallback for this fragment.
 */
package app.family.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FamilyTaskBinding
import app.callbacks.FragmentCallback
import app.common.ParamOps
import app.consumers.RxConsumer
import app.dispatch.ResponseDispatcher
import app.entries.EntryClickListener
import app.tracking.onClick
import app.network.HttpManager
import app.lifecycle.bindLifecycle
import app.ui.base.BindingFragment
import app.ui.holder2.TaskAdapter
import app.ui.style.applyStyle
import app.util.paramMapOf
import app.common.Logger2
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.nw.nawa.voice.business.family.entity.FamilyTaskEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.rentarex.HttpRequestFactory

@SuppressLint("SetTextI18n")
class FamilyTaskFragment : BindingFragment<FamilyTaskBinding>() {

    val taskAdapter = TaskAdapter()
    /**
     * This must be set before the view is created, because onViewCreated reads it for the request.
     * If it is not set, 0 is sent.
     */
    var familyId = 0

    companion object {
        private const val TAG = "FamilyTaskF"
    }

    override fun getLogTag(): String = TAG

    override fun createBinding(inflater: LayoutInflater): FamilyTaskBinding =
        FamilyTaskBinding.inflate(inflater)

    /**
     * 绑定页面交互事件。
     * @作用 处理返回按钮和两个入口图标的点击。
     */
    override fun bindClicks() {
        binding?.apply {
            ivBack.onClick { popBack() }
            ivMore.onClick(EntryClickListener(9))
            ivJoin.onClick(EntryClickListener(10))
        }
    }

    /**
     * 初始化页面内容和任务列表。
     * @param view 页面根视图
     * @param savedInstanceState 恢复状态数据
     * @作用 设置顶部样式、任务列表与空态，并按 familyId 请求家族任务。
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            b.ivBack.applyStyle(); adjustTopMargin(b.ivBack, 10F)
            b.rvTask.apply {
                layoutManager = LinearLayoutManager(context); adapter = taskAdapter; itemAnimator = null; setHasFixedSize(true)
                taskAdapter.setEmptyEnabled(true); taskAdapter.setEmptyLayout(b.root.context, 2131558448)
            }
        }
        // The request runs on every view creation, so recreating the view reloads the tasks.
        showLoading(true)
        val owner = viewLifecycleOwner
        val callback = FragmentCallback(24, this)
        val params = paramMapOf("familyId" to familyId)
        val dispatcher = ResponseDispatcher(9, callback)
        HttpManager.prepare(false)
        // This runs before encodeParams so that anything it adds is part of the encoded data.
        ParamOps.applyCommonParams(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/task/info")
        val request = HttpRequestFactory.get("/family/task/info")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        // The body is parsed as one FamilyTaskEntity, not a list. Binding to viewLifecycleOwner
        // ends the subscription with the view.
        request.toObservable(typeOf<FamilyTaskEntity>().javaType).bindLifecycle(owner)
            .subscribe(RxConsumer(23, dispatcher), b_2(24, dispatcher))
    }
}
