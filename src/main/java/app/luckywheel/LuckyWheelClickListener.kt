/*
 * Handles clicks for the lucky wheel dialog's buttons, choosing the behaviour from the action code
 * given at construction. Action 0 sends a signed POST to play a round. It carries the room owner's
 * uid, the fee picked in the dialog and the join flag kept in the rule button's tag. Its result
 * goes to DialogActionCallback with code 0, and failures are ignored. Any other code starts or
 * stops the dialog's background music from the music button's selected state, and stores that
 * choice in preferences.
 */
package app.luckywheel

import android.view.View
import app.binding.LuckyWheelTurntableBinding
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.lifecycle.bindLifecycle
import app.task.RequestSigner
import app.collection.MapUtils
import app.common.Logger2
import net.rentarex.HttpRequestFactory
import prefs.PreferenceStore
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 描述：大转盘按钮点击监听
 **/
class LuckyWheelClickListener(
    private val binding: LuckyWheelTurntableBinding,
    private val dialog: LuckyWheelTurntableDialog, private val action: Int) : View.OnClickListener {
    @OptIn(ExperimentalStdlibApi::class)
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The tag is set to true in setupDialog and flipped by the rule button's own
                // listener, so it is always a Boolean here.
                val isJoin = binding.ruleButton.tag as Boolean
                // Stays 0 until the user taps a fee in the prize list.
                val fee = dialog.commissionFee
                val onSuccess = DialogActionCallback(dialog, 0)
                val onError: (Throwable) -> Unit = {}
                val params = MapUtils.paramsOf(
                    "roomUid" to RoomStateManager.getRoomOwnerUid(),
                    "commissionFee" to fee,
                    "join" to if (isJoin) 1 else 0
                )
                // Wraps both subscribe paths in a Result, so one lambda sends success and failure
                // on to their handlers.
                val onResult: (Result<Any>) -> Unit = { result ->
                    result.onSuccess { onSuccess(it) }.onFailure { onError(it) }
                }
                HttpManager.prepare(false)
                // Signs the params under the key "sn" before they are encoded below, so the
                // signature goes out with the request.
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/turntable/playGame")
                val request = HttpRequestFactory.post("/turntable/playGame")
                request.prepare()
                request.addAll(HttpManager.encodeParams(params))
                // The subscription is tied to the dialog's lifecycle.
                bindLifecycle(request.toObservable(typeOf<Any>().javaType), dialog)
                    .subscribe({ value: Any -> onResult(Result.success(value)) }, { e: Throwable -> onResult(Result.failure(e)) })
            }
            else -> {
                // In the dialog a selected music button means music is stopped, so a selected
                // button here means start playing.
                if (binding.musicButton.isSelected) {
                    dialog.playBgMusic()
                    PreferenceStore.put(true, "LUCKY_MUSIC_IS_PLAYING")
                } else {
                    dialog.stopBgMusic()
                    PreferenceStore.put(false, "LUCKY_MUSIC_IS_PLAYING")
                }
            }
        }
    }
}
