/*
 * Shows a draggable popup with a four-column grid of the room's egg prizes, under two tabs for
 * type 1 and type 2. setupDialog wires the close button, the tabs and the grid, then loads the
 * stored type through setupType. setupType sends the request first and then restyles the tabs.
 * Tapping a grid item plays that prize's SVGA or MP4 effect. The companion function passes item
 * clicks that arrive from other code to the same handler, using the dialog's own adapter.
 */
package app.egg

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.setOnItemClick
import app.binding.DialogEggRewardBinding
import app.click.setOnClick
import app.common.Logger2
import app.util.ResourceUtils
import app.effect.EffectPlayer
import app.room.game.EggPrizeAdapter
import app.lifecycle.bindToDestroy
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.task.RequestSigner
import app.ui.base.BaseDragPopup
import app.vap.LazyFactory
import app.view.ViewFinder
import com.chad.library.adapter4.BaseQuickAdapter
import com.nw.nawa.voice.business.room.game.egg.entity.EggPrizeEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class EggRewardDialog(context: Activity) : BaseDragPopup<DialogEggRewardBinding>(context) {


    /**
     * Public so a caller can choose the first tab before setup; setupType overwrites it on each
     * tab change.
     */
    var type = 1

    private val rewardAdapter by LazyFactory.create { EggPrizeAdapter() }
    override fun getImplLayoutId(): Int {
        return com.nw.nawa.voice.R.layout.dialog_egg_reward
    }

    override fun getLogTag(): String {
        return "EggRewardDialog"
    }

    /**
     * Sets id before each lookup so that the exception below names the first required view that
     * was not found.
     */
    override fun getViewBinding(): DialogEggRewardBinding {
        val rootView = popupImplView
        var id = 2131362419
        val ivClose = ViewFinder.findChildViewById(2131362419, rootView) as ImageView?
        if (ivClose != null) {
            id = 2131363242
            val rvReward = ViewFinder.findChildViewById(2131363242, rootView) as RecyclerView?
            if (rvReward != null) {
                id = 2131363572
                val tvSecondTab = ViewFinder.findChildViewById(2131363572, rootView) as TextView?
                if (tvSecondTab != null) {
                    id = 2131363745
                    val tvFirstTab = ViewFinder.findChildViewById(2131363745, rootView) as TextView?
                    if (tvFirstTab != null) {
                        id = 2131363938
                        val vLine = ViewFinder.findChildViewById(2131363938, rootView)
                        if (vLine != null) {
                            return DialogEggRewardBinding(rootView as ConstraintLayout, ivClose, rvReward,
                                tvSecondTab, tvFirstTab, vLine)
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.run {
            val tvSend = tvFirstTab
            val tvBear = tvSecondTab
            ivClose.setOnClick(block = { dismiss() })
            tvSend.isSelected = true
            tvSend.setOnClick(block = {
                setupType(1)
            })
            tvBear.setOnClick(block = {
                setupType(2)
            })

            rvReward.apply {
                // Four prize cells per row.
                layoutManager = GridLayoutManager(context, 4)
                adapter = rewardAdapter
                itemAnimator = null
                setHasFixedSize(true)
            }
            // Every tap on a grid item goes to onRewardItemClick.
            rewardAdapter.setOnItemClick { adapter, view, position ->
                onRewardItemClick(adapter, view, position)
            }
            setupType(type)
        }
    }

    /**
     * Looks up the prize at the tapped position and plays its animation. When getItem gives null,
     * nothing plays.
     */
    private fun onRewardItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        val itemData = rewardAdapter.getItem(position) ?: return
        EffectPlayer.showSvgaAndMp4(4, itemData.svgaUrl, itemData.mp4Url)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setupType(targetType: Int) {
        type = targetType
        val onRewardResult: (List<EggPrizeEntity>) -> Unit = { list ->
            rewardAdapter.submitList(list)
        }
        // Only the room and the type are sent; the request has no paging fields.
        val params = arrayMapOf("roomUid" to RoomStateManager.roomUid, "type" to targetType)
        // On failure the callback gets null, and the grid keeps its previous items.
        val callback: (List<EggPrizeEntity>?) -> Unit = { result -> if (result != null) onRewardResult(result) }
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/egg/rewardList")
        val request = HttpRequestFactory.get("/egg/rewardList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        request.toObservable(typeOf<List<EggPrizeEntity>>().javaType)
            .bindToDestroy(this)
            .subscribe({ data: Any? -> callback(data as List<EggPrizeEntity>?) }, { _: Throwable -> callback(null) })
        mViewBinding?.run {
            val tvSend = tvFirstTab
            val tvBear = tvSecondTab
            // Any value other than 1 styles the second tab as selected.
            if (1 == type) {
                tvSend.setTextColor(Color.WHITE)
                tvSend.isSelected = true

                tvBear.setTextColor(ResourceUtils.getColor(2131100924))
                tvBear.isSelected = false

            } else {
                tvBear.setTextColor(Color.WHITE)
                tvBear.isSelected = true

                tvSend.setTextColor(ResourceUtils.getColor(2131100924))
                tvSend.isSelected = false

            }
        }
    }


    companion object {
        /** A prize tap handed on by a merged item-click listener: plays the prize of the dialog's own list. */
        @JvmStatic
        fun onRewardItemClick(dialog: EggRewardDialog, adapter: app.adapter.BaseBindingAdapter, view: View, position: Int) {
            dialog.onRewardItemClick(dialog.rewardAdapter, view, position)
        }
    }

}
