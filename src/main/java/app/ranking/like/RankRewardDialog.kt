/*
 * Popup showing three horizontal reward lists, one each for ranks 1, 2 and 3. setupDialog wires
 * the close button and asks for the last-week charm ranking. It then attaches each list to its own
 * adapter and sends a signed GET for the prize list. That response is typed as a map from rank
 * number to reward entities and is tied to the dialog's lifetime. applyRankList puts such a
 * response into the adapters, and shows the server message when the response is not a success.
 */
package app.ranking.like

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.callback.SwitchCallback
import app.binding.RankRewardBinding
import app.chat.ResultHandler
import app.chat.dialog.CommandFactory
import app.like.reward.LikeRankRewardAdapter
import app.net.ActionCallback
import app.net.CallbackAdapter
import app.network.HttpManager
import app.room.background2.EventHandlerFunction
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.common.Logger2
import app.util.ToastUtils
import app.util.AppUtils.bindToDestroy
import app.collection.MapUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.like.entity.LikeRankRewardEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RankRewardDialog(activity: Activity) : BaseCenterPopup<RankRewardBinding>(activity) {

    @JvmField var callback: EventHandlerFunction? = null

    /**
     * Each rank has its own adapter, created on first access. setupDialog attaches them and
     * applyRankList fills them, both through the private getters below.
     */
    private val top1AdapterLazy by lazy {
        LikeRankRewardAdapter()
    }
    private val top2AdapterLazy by lazy {
        LikeRankRewardAdapter()
    }
    private val top3AdapterLazy by lazy {
        LikeRankRewardAdapter()
    }

    private fun getRewardTop1Adapter(): LikeRankRewardAdapter {
        return top1AdapterLazy
    }

    private fun getRewardTop2Adapter(): LikeRankRewardAdapter {
        return top2AdapterLazy
    }

    private fun getRewardTop3Adapter(): LikeRankRewardAdapter {
        return top3AdapterLazy
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_like_ranking_reward
    }

    /**
     * The opt-in is needed because typeOf(...).javaType is experimental standard library API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding
        // All setup, including both requests, runs only when the binding exists. With a null
        // binding the popup stays empty.
        binding?.let {
            ViewUtils.setClickListener(binding.closeButton, null, CommandFactory(21, this))
            app.ui.AppUtils.requestCharmRank(this, "last_week", 3, ResultHandler(11, binding, this))
            // 初始化RecyclerView
            binding.recycler1.run {
                // Each list scrolls horizontally and is not reversed. Item animations are off and
                // the size is fixed, so submitted lists appear without change animations.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = getRewardTop1Adapter()
                setItemAnimator(null)
                setHasFixedSize(true)
            }
            binding.recycler2.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = getRewardTop2Adapter()
                setItemAnimator(null)
                setHasFixedSize(true)
            }
            binding.recycler3.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = getRewardTop3Adapter()
                setItemAnimator(null)
                setHasFixedSize(true)
            }
            val switchCallback = SwitchCallback(8, this)
            // 请求奖励列表
            val p = MapUtils.paramsOf(*arrayOf("actType" to 25, "taskType" to "charm_rank"))
            // HttpManager is prepared before signing, and the same map is encoded after signing,
            // so signing sees the parameters that are later sent.
            HttpManager.prepare(false)
            RequestSigner.sign(p, HttpManager.commonParams, p, "sn")
            Logger2.i(4, "HttpManager", "\u8bf7\u6c42GET=/activity/queryActPrizeList")
            val params = HttpRequestFactory.get("/activity/queryActPrizeList")
            params.prepare()
            val body = HttpManager.encodeParams(p)
            // The whole encoded parameter map travels as a single field named data.
            params.param.add(body, "data")
            // The reflected type keeps the Int keys and the entity element type with wildcards
            // suppressed, so the body parses directly into rank number to reward list.
            val typedRequest = params.toObservable(typeOf<Map<Int, List<@JvmSuppressWildcards LikeRankRewardEntity>>>().javaType)
            // The subscription is bound to the dialog's destruction. Both the success and failure
            // handlers wrap the same SwitchCallback.
            bindToDestroy(typedRequest, this).subscribe(
                ActionCallback(2, switchCallback),
                CallbackAdapter(1, switchCallback))
        }
    }

    public override fun getViewBinding(): RankRewardBinding {
        return RankRewardBinding.bind(popupImplView)
    }

    override fun getLogTag() = "RankRewardDialog"

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Ignored once the dialog is no longer showing. On code 200 with data, keys 1, 2 and 3
         * replace the first, second and third list; other keys are skipped, and a missing key
         * leaves that list unchanged. For example, {1: [a, b], 3: [c]} shows a and b in the first
         * list and c in the third. Any other outcome shows msg as a toast unless msg is empty.
         */
        fun applyRankList(dialog: RankRewardDialog, code: Int, data: Map<Int, List<LikeRankRewardEntity>>?, msg: String) {
            if (!dialog.isShowing) return
            if (code == 200 && data != null) {
                // The binding is only checked for presence, because the adapters are reached
                // through the dialog itself.
                val binding = dialog.mViewBinding as RankRewardBinding?
                if (binding != null) {
                    for ((key, value) in data) {
                        when (key) {
                            DEFAULT_INDEX + 1 -> {
                                dialog.getRewardTop1Adapter().submitList(value)
                            }

                            DEFAULT_INDEX + 2 -> {
                                dialog.getRewardTop2Adapter().submitList(value)
                            }

                            DEFAULT_INDEX + 3 -> {
                                dialog.getRewardTop3Adapter().submitList(value)
                            }
                        }
                    }
                }
            } else {
                if (msg.isEmpty()) return
                ToastUtils.show(msg)
            }
        }


    }
}
