/*
 * Shows a centered popup that lets the user pick one of four take-mic modes and sends the choice
 * to the server. setupDialog submits a fixed list of modes 0 to 3, marking one as selected when it
 * equals RoomStateManager.getTakeMicType(), and routes item clicks to requestTakeMic.
 * requestTakeMic signs the room owner uid and the chosen mode, posts them as JSON and dismisses
 * the dialog only when the request succeeds.
 */
package dialog.mic

import app.binding.TakeMicModeBinding
import app.tracking.setClickListener
import app.collection.MapUtils
import app.lifecycle.bindToDestroy
import app.network.HttpManager
import types.TypeHelper
import app.room.adapter.MicModeAdapter
import app.room.callback.RoomStateManager
import app.request.setDefaultHandler
import app.task.RequestSigner
import app.ui.base.BaseCenterPopup
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_setting.entity.MicModeEntity
import net.rentarex.HttpRequestFactory
import app.common.Logger2
import app.util.ResourceUtils
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.reflect.typeOf

class TakeMicModeDialog(activity: Activity) : BaseCenterPopup<TakeMicModeBinding>(activity) {

    val modeAdapter = MicModeAdapter()

    override fun getImplLayoutId(): Int = R.layout.room_take_mic_mode

    override fun getViewBinding(): TakeMicModeBinding {
        return TakeMicModeBinding.bind(popupImplView)
    }

    override fun getLogTag(): String = "TakeMicModeDialog"

    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding ?: return

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = modeAdapter
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)

        modeAdapter.apply {
            // Exactly one entry is marked when the current type is 0 to 3, and any other value
            // leaves all four unmarked; e.g. a type of 2 marks only the third entry.
            submitList(
                arrayListOf(
                    MicModeEntity(0, ResourceUtils.getString(R.string.common_any, null), RoomStateManager.getTakeMicType() == 0),
                    MicModeEntity(1, ResourceUtils.getString(R.string.room_manual_handle, null), RoomStateManager.getTakeMicType() == 1),
                    MicModeEntity(2, ResourceUtils.getString(R.string.room_mic_handle_1, null), RoomStateManager.getTakeMicType() == 2),
                    MicModeEntity(3, ResourceUtils.getString(R.string.room_mic_handle_2, null), RoomStateManager.getTakeMicType() == 3),
                )
            )
            // Sends the modeId of the entry at the clicked position, and a null item sends
            // nothing. The marks are not updated locally, so the selection shown comes only from
            // setup.
            setDefaultHandler { adapter, _, position ->
                (adapter.getItem(position) as MicModeEntity?)?.let {
                    requestTakeMic(it.modeId)
                }
            }
        }

        binding.closeButton.setClickListener {
            dismiss()
        }
    }

    fun requestTakeMic(i: Int) {
        // A failure is ignored: the dialog stays open and no error is shown.
        val onResult: (Result<Any>) -> Unit = { result ->
            if (result.isSuccess) {
                dismiss()
            }
        }
        val params = MapUtils.paramsOf(
            "roomUid" to RoomStateManager.getRoomOwnerUid(),
            "takeMic" to i
        )
        HttpManager.prepare(false)
        // Signs the params under "sn"; they are then sent encoded as the JSON body
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/updateTakeMic")
        val request = HttpRequestFactory.postJson("/room/stream/updateTakeMic")
        request.prepare()
        // Encoding follows signing, so the signature is among the entries addAll puts into the
        // request.
        request.addAll(HttpManager.encodeParams(params))
        // The response is read as Any, and a null body becomes Unit so that Result.success always
        // gets a non-null value; bindToDestroy ties the subscription to this dialog.
        request.toObservable(TypeHelper.toJavaType(typeOf<Any>(), false))
            .bindToDestroy(this)
            .subscribe({ data: Any? -> onResult(Result.success(data ?: Unit)) }, { e: Throwable -> onResult(Result.failure(e)) })
    }
}
