/*
 * Shows a draggable popup that lists egg records for the current room under two tabs, type 1 and
 * type 2. getViewBinding finds the required views. setupDialog wires the close button, the list
 * with its state view and the two tabs, then loads the stored type through setUpType. Each
 * setUpType call restyles the tabs and fetches one page of up to 100 records. When that succeeds,
 * the result replaces the adapter's list.
 */
package app.egg

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogEggRecordBinding
import app.click.setOnClick
import app.common.Logger2
import app.util.ResourceUtils
import app.room.game.EggRecordAdapter
import app.lifecycle.bindToDestroy
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.task.RequestSigner
import app.ui.base.BaseDragPopup
import app.vap.LazyFactory
import app.view.ViewFinder
import com.nw.nawa.voice.business.room.game.egg.entity.EggRecordEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class EggRecordDialog(context: Activity) : BaseDragPopup<DialogEggRecordBinding>(context) {
    /**
     * Selected tab: 1 for the first tab and 2 for the second. setUpType stores it, so setupDialog
     * loads whichever type was last chosen.
     */
    private var type = 1

    private val recordAdapter by LazyFactory.create { EggRecordAdapter() }
    override fun getImplLayoutId(): Int {
        return com.nw.nawa.voice.R.layout.dialog_egg_record
    }

    override fun getLogTag(): String {
        return "EggRecordDialog"
    }

    /**
     * Sets id before each lookup so the thrown exception names the first view that is missing. The
     * LinearLayout is only checked to be present and is not kept in the binding.
     */
    override fun getViewBinding(): DialogEggRecordBinding {
        val rootView = popupImplView
        var id = 2131362419
        val ivClose = ViewFinder.findChildViewById(2131362419, rootView) as ImageView?
        if (ivClose != null) {
            id = 2131362855
            if ((ViewFinder.findChildViewById(2131362855, rootView) as LinearLayout?) != null) {
                id = 2131363248
                val rvRecord = ViewFinder.findChildViewById(2131363248, rootView) as RecyclerView?
                if (rvRecord != null) {
                    id = 2131363572
                    val tvSecondTab = ViewFinder.findChildViewById(2131363572, rootView) as TextView?
                    if (tvSecondTab != null) {
                        id = 2131363745
                        val tvFirstTab = ViewFinder.findChildViewById(2131363745, rootView) as TextView?
                        if (tvFirstTab != null) {
                            id = 2131363938
                            val vLine = ViewFinder.findChildViewById(2131363938, rootView)
                            if (vLine != null) {
                                return DialogEggRecordBinding(rootView as ConstraintLayout, ivClose, rvRecord,
                                    tvSecondTab, tvFirstTab, vLine)
                            }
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
            rvRecord.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = recordAdapter
                itemAnimator = null
                setHasFixedSize(true)
            }
            // Turns on the adapter's state view, built from a layout resource, which the adapter
            // can show in place of rows when its list is empty.
            recordAdapter.isStateViewEnable = true
            recordAdapter.setStateViewLayout(context, 2131558448)

            tvSend.isSelected = true
            // There is no check for an unchanged selection, so tapping the tab that is already
            // selected sends a new request.
            tvSend.setOnClick(block = {
                setUpType(1)
            })
            tvBear.setOnClick(block = {
                setUpType(2)
            })
        }
        // This runs outside the run block, so the request is sent even when the binding is null;
        // only the wiring and tab styling are skipped then.
        setUpType(type)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setUpType(targetType: Int) {
        // Stored before the request so a later setupDialog reloads this type.
        type = targetType
        mViewBinding?.run {
            val tvSend = tvFirstTab
            val tvBear = tvSecondTab
            // Any value other than 1 styles the second tab as the selected one.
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
        val onRecordResult: (List<EggRecordEntity>) -> Unit = { recordAdapter.submitList(it) }
        // Only page 1 with a size of 100 is requested; no later page is ever asked for, so records
        // beyond the first 100 the server returns are not shown.
        val params = arrayMapOf(
            "roomUid" to RoomStateManager.roomUid,
            "type" to targetType,
            "pageNo" to "1",
            "pageSize" to "100"
        )
        // When the request fails or returns null, the current list stays as it is and nothing is
        // retried.
        val callback: (List<EggRecordEntity>?) -> Unit = { result -> if (result != null) onRecordResult(result) }
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/egg/recordList")
        val request = HttpRequestFactory.get("/egg/recordList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // The encoded params are added to this GET request as a single parameter named "data".
        request.param.add(data, "data")
        request.toObservable(typeOf<List<EggRecordEntity>>().javaType)
            .bindToDestroy(this)
            .subscribe({ data: Any? -> callback(data as List<EggRecordEntity>?) }, { _: Throwable -> callback(null) })
    }
}
