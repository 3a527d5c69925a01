/*
 * Adapts one object to several callback roles and picks its behaviour from the id given at
 * construction, with list holding whatever the chosen branch casts it to. As a Qc.b_2 it either
 * reports a failure to HttpManager.handleRequestError with a request path, or passes the data
 * straight to a callback with code 200 and an empty message. As a font callback it sets the
 * collapsed typeface on a CollapsingTextHelper. As a CountdownListener it shows the remaining
 * seconds on a countdown text and restores it on finish. An instance works only in the roles whose
 * casts its list satisfies.
 */
package app.api

import android.graphics.Typeface
import app.binding.CountdownBinding
import app.callback.BusinessCallback
import app.chat.ResultHandler
import app.taltenor.ResponseCallback
import app.network.HttpManager
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import app.timer.CountdownListener
import app.ui2.AltResultCallback
import app.ui2.ResultCallback
import notice.chat.NoticeResponseHandler

/**
 * JvmOverloads also produces a one-argument constructor for Java callers that leaves list null.
 * Every method below casts list to a non-null type, so such an instance fails on first use unless
 * list is assigned before then.
 */
class ApiCallback @JvmOverloads constructor(
    val id: Int,
    var list: Any? = null
) : Qc.b_2<Any?>, CountdownListener, com.google.android.material.resources.CancelableFontCallback.ApplyFont {

    // The id selects the request: failures report the request path, results are passed on with code 200.
    override fun accept(data: Any?) {
        // Even ids from 0 to 22, except 8 and 18, report failures; the other listed ids pass data
        // on as a success. Each branch casts list to its own callback type, so list must match the
        // type used for its id.
        when (id) {
            0 -> {
                // In failure branches data is cast to Throwable, so a non-Throwable value arriving
                // with an error id throws ClassCastException before anything is reported.
                HttpManager.handleRequestError(
                    "/discoverPage/gameRankTop3",
                    data as Throwable,
                    list as ResponseCallback
                )
            }

            1 -> {
                (list as ResponseCallback).invoke(200, data, "")
            }

            2 -> {
                HttpManager.handleRequestError(
                    "/room/event/findAllRoomActivitys",
                    data as Throwable,
                    list as ResponseCallback
                )
            }

            3 -> {
                (list as ResponseCallback).invoke(200, data, "")
            }

            4 -> {
                HttpManager.handleRequestError(
                    "/turntable/feeList",
                    data as Throwable,
                    list as ResponseCallback
                )
            }

            5 -> {
                (list as ResultHandler).invoke(200, data, "")
            }

            6 -> {
                HttpManager.handleRequestError(
                    "/turntable/joinGame",
                    data as Throwable,
                    list as ResultHandler
                )
            }

            7 -> {
                (list as ResponseCallback).invoke(200, data, "")
            }

            8 -> {
                (list as ResponseCallback).invoke(200, data, "")
            }

            10 -> {
                HttpManager.handleRequestError(
                    "/entranceEffect/purse",
                    data as Throwable,
                    list as ResultCallback
                )
            }

            11 -> {
                (list as ResultCallback).invoke(200, data, "")
            }

            12 -> {
                HttpManager.handleRequestError(
                    "/chatBubble/purse",
                    data as Throwable,
                    list as ResultCallback
                )
            }

            13 -> {
                (list as ResultCallback).invoke(200, data, "")
            }

            14 -> {
                HttpManager.handleRequestError(
                    "/floatingScreen/give",
                    data as Throwable,
                    list as AltResultCallback
                )
            }

            15 -> {
                (list as AltResultCallback).invoke(200, data, "")
            }

            16 -> {
                HttpManager.handleRequestError(
                    "/headwear/give",
                    data as Throwable,
                    list as AltResultCallback
                )
            }

            17 -> {
                (list as AltResultCallback).invoke(200, data, "")
            }

            18 -> {
                (list as NoticeResponseHandler).invoke(200, data, "")
            }

            19 -> {
                (list as app.factory.ResultCallback).invoke(200, data, "")
            }

            20 -> {
                HttpManager.handleRequestError(
                    "/giftCar/use",
                    data as Throwable,
                    list as app.factory.ResultCallback
                )
            }

            21 -> {
                (list as app.factory.ResultCallback).invoke(200, data, "")
            }

            22 -> {
                HttpManager.handleRequestError(
                    "/soundWave/use",
                    data as Throwable,
                    list as app.factory.ResultCallback
                )
            }

            23 -> {
                (list as ResponseCallback).invoke(200, data, "")
            }

            else -> {
                // Any id without its own branch lands here, including 9, every id from 24 up and
                // negative ids. Data must be a Throwable and list a BusinessCallback, and the
                // failure is reported under /ludo/game/start.
                HttpManager.handleRequestError(
                    "/ludo/game/start",
                    data as Throwable,
                    list as BusinessCallback
                )
            }
        }
    }

    override fun apply(typeface: Typeface?) {
        // Only the collapsed typeface changes here; CameraSessionCallback.apply sets the expanded
        // one on the same kind of helper.
        val holder = list as com.google.android.material.internal.CollapsingTextHelper
        holder.setCollapsedTypeface(typeface)
    }

    override fun onTick(remainingMs: Long) {
        // Kind 27 (settings' change password, ResponseCallback): the page's send-code text counts down the same way.
        if (id == 27) return (list as binding.ResetPasswordBinding).sendCodeButton.run { text = "${remainingMs / 1000}s"; alpha = 0.5f }
        // Every id other than 27 needs list to be a CountdownBinding.
        val binding = list as CountdownBinding
        // Integer division floors the time, so 4999 ms shows 4s and the last tick under one second
        // shows 0s.
        binding.countdownText.text = "${remainingMs / 1000}s"
        // Half alpha marks the text as inactive while counting down, and onFinish sets it back to
        // 1.
        binding.countdownText.alpha = 0.5f
    }

    override fun onFinish() {
        // For id 27 the button gets the resend-code string and full alpha, and the method returns
        // before the CountdownBinding cast is reached.
        if (id == 27) return (list as binding.ResetPasswordBinding).sendCodeButton.run { text = ResourceUtils.getString(R.string.platform_resend_code, null); alpha = 1f }
        val binding = list as CountdownBinding
        // Finishing swaps in the refreshing string and full alpha, undoing both changes that
        // onTick makes.
        binding.countdownText.text = ResourceUtils.getString(R.string.ludo_refreshing, null)
        binding.countdownText.alpha = 1f
    }

}
