/*
 * Shows a draggable popup with a bean ranking list that switches between a day cycle and a week
 * cycle. setupDialog configures the list, its state view and the close and tab listeners, then
 * selects and loads the cycle held in selectedCycle. onDayTabClick and onWeekTabClick take the
 * same binding and dialog the tab listeners are built with; they restyle the tabs and request
 * /lottery/beanRank for that cycle only when the tab is not already selected. onRankListLoaded
 * replaces the adapter's list with a loaded result.
 */
package app.room.expandbean

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.game.BeanUserAdapter
import app.binding.BeanRankBinding
import app.chat.dialog.SwitchClickListener
import app.egg.ActionCallback
import app.egg.AdapterProvider
import app.network.HttpManager
import app.collection.MapUtils
import app.rank.RequestDispatcher
import app.response.ResponseConsumer
import types.TypeHelper
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BaseDragPopup
import app.util.AppUtils
import app.util.pair.LazyHolder
import app.util.pair.Tuple2
import app.common.Logger2
import app.util.ResourceUtils
import app.vap.LazyFactory
import app.view.ViewFinder
import com.netease.yunxin.artemis.ArtemisTask.FailureConsumer
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanRankResultEntity
import com.nw.nawa.voice.weight.StrokeTextView
import net.rentarex.HttpRequestFactory

class ExpandBeanRankDialog(activity: Activity) : BaseDragPopup<BeanRankBinding>(activity) {

    override fun getImplLayoutId(): Int = 2131558520

    /**
     * Looks up seven required child views in turn. id tracks the current lookup, so the
     * NullPointerException names the first view that is missing, and later views are not checked.
     */
    override fun getViewBinding(): BeanRankBinding {
        val rootView = getPopupImplView()
        var id = 2131361950
        val ivClose = ViewFinder.findChildViewById(2131361950, rootView) as ImageView?
        if (ivClose != null) {
            id = 2131362176
            val layoutDay = ViewFinder.findChildViewById(2131362176, rootView) as FrameLayout?
            if (layoutDay != null) {
                id = 2131362198
                val layoutWeek = ViewFinder.findChildViewById(2131362198, rootView) as FrameLayout?
                if (layoutWeek != null) {
                    id = 2131363244
                    val rvRank = ViewFinder.findChildViewById(2131363244, rootView) as RecyclerView?
                    if (rvRank != null) {
                        id = 2131363519
                        val tvDay = ViewFinder.findChildViewById(2131363519, rootView) as StrokeTextView?
                        if (tvDay != null) {
                            id = 2131363882
                            val tvWeek = ViewFinder.findChildViewById(2131363882, rootView) as StrokeTextView?
                            if (tvWeek != null) {
                                id = 2131363937
                                val viewTop = ViewFinder.findChildViewById(2131363937, rootView)
                                if (viewTop != null) {
                                    return BeanRankBinding(
                                        rootView as ConstraintLayout, ivClose, layoutDay, layoutWeek,
                                        rvRank, tvDay, tvWeek, viewTop
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLogTag(): String = "ExpandBeanRankDialog"

    // Current cycle tab: "day" | "week"
    var selectedCycle = "day"

    // Adapter for rank list
    val rankAdapterHolder: LazyHolder = LazyFactory.create(AdapterProvider(11))

    private fun getRankAdapter(): BeanUserAdapter = rankAdapterHolder.value as BeanUserAdapter

    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding
        if (binding != null) {
            val rvRank = binding.rvRank
            rvRank.layoutManager = LinearLayoutManager(rvRank.context)
            rvRank.adapter = getRankAdapter()
            rvRank.itemAnimator = null
            rvRank.setHasFixedSize(true)
            // The state view is enabled before its layout is set.
            getRankAdapter().isStateViewEnable = true
            val rankAdapter = getRankAdapter()
            val context: Context = context
            rankAdapter.setStateViewLayout(context, 2131558448)
            ViewUtils.setClickListener(binding.ivClose, null, SwitchClickListener(27, this), 3)

            // Day / Week tab clicks
            ViewUtils.setClickListener(binding.layoutDay, null, RankTabClickListener(binding, this, 0), 1)
            ViewUtils.setClickListener(binding.layoutWeek, null, RankTabClickListener(binding, this, 1), 1)
        }

        // Select and load the current tab, "day" at first
        setSelectTab(selectedCycle)
        // This call runs even when the binding was null, since only the list and listener setup
        // above is guarded.
        requestRank(selectedCycle)
    }

    /**
     * Restyles both tabs so only the chosen one looks selected: it gets the first background, a
     * 3dp stroke, text color -1 (0xFFFFFFFF, opaque white) at size 18 and isSelected true. The
     * other tab gets the second background, no stroke, a resource color and size 14. Any cycle
     * other than "day" or "week", or a null binding, changes nothing, including selectedCycle. The
     * tab click handlers test isSelected, so it must stay in step with selectedCycle.
     */
    private fun setSelectTab(cycle: String) {
        val binding = mViewBinding
        if (binding != null) {
            val weekLayout: View = binding.layoutWeek
            val dayLayout: View = binding.layoutDay
            val tvWeek = binding.tvWeek
            val tvDay = binding.tvDay

            if (cycle == "day") {
                selectedCycle = "day"
                dayLayout.setBackgroundResource(2131230880)
                tvDay.setStrokeWidth(ResourceUtils.dp2px(3f))
                tvDay.setSelected(true)
                tvDay.setTextColor(-1)
                tvDay.setTextSize(18f)

                weekLayout.setBackgroundResource(2131230881)

                tvWeek.setStrokeWidth(0)
                tvWeek.setSelected(false)
                tvWeek.setTextColor(ResourceUtils.getColor(2131099878))
                tvWeek.setTextSize(14f)
                return
            }
            if (cycle == "week") {
                selectedCycle = "week"
                dayLayout.setBackgroundResource(2131230881)
                tvDay.setStrokeWidth(0)
                tvDay.setSelected(false)
                tvDay.setTextColor(ResourceUtils.getColor(2131099878))
                tvDay.setTextSize(14f)
                weekLayout.setBackgroundResource(2131230880)
                tvWeek.setStrokeWidth(ResourceUtils.dp2px(3f))
                tvWeek.setSelected(true)
                tvWeek.setTextColor(-1)
                tvWeek.setTextSize(18f)
            }
        }
    }

    /**
     * Sends the cycle as cycleType after the common parameters and signature are added. Results
     * and failures go to consumers that share one RequestDispatcher, and the subscription is bound
     * to this popup's destruction.
     */
    fun requestRank(cycle: String) {
        val callback = ActionCallback(7, this)
        val commonParams = HttpManager.commonParams
        val params = MapUtils.paramsOf(Tuple2("cycleType", cycle))
        val dispatcher = RequestDispatcher(6, callback)
        HttpManager.prepare(false)
        // Adds the common parameters and the "sn" signature
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/lottery/beanRank")
        val request = HttpRequestFactory.post("/lottery/beanRank")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        AppUtils.bindToDestroy(
            request.toObservable(TypeHelper.typeOf(BeanRankResultEntity::class, false)),
            this
        ).subscribe(ResponseConsumer(4, dispatcher), FailureConsumer(3, dispatcher))
    }

    companion object {
        @JvmStatic
        fun onDayTabClick(binding: BeanRankBinding, dialog: ExpandBeanRankDialog) {
            // An already-selected day tab is ignored, so repeated taps do not reload. Otherwise
            // the tab style changes before the request is sent.
            if (!binding.tvDay.isSelected) {
                dialog.setSelectTab("day")
                dialog.requestRank("day")
            }
        }

        @JvmStatic
        fun onRankListLoaded(dialog: ExpandBeanRankDialog, list: List<Any?>) {
            // The generic cast is not checked at runtime; the adapter's shown list is replaced by
            // this list as BeanUserEntity items.
            dialog.getRankAdapter().submitList(list as List<com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanUserEntity>)
        }

        @JvmStatic
        fun onWeekTabClick(binding: BeanRankBinding, dialog: ExpandBeanRankDialog) {
            // Mirrors the day handler: an already-selected week tab is ignored, and otherwise the
            // tab is restyled and then the week ranking is requested.
            if (!binding.tvWeek.isSelected) {
                dialog.setSelectTab("week")
                dialog.requestRank("week")
            }
        }
    }
}
