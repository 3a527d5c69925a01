/*
 * Handles the code, text and message returned for a share request from the room share dialog. On
 * code 200, kind 0 copies the text, and any other kind sends it as plain text to the first
 * installed package of two candidates. Kind 0 always dismisses after a 200, while the send branch
 * dismisses only after a successful launch. Any other code shows the message when it is non-empty,
 * and a failure while copying or launching is toasted, printed and logged.
 */
package app.entry

import android.app.Activity
import android.content.Intent

import app.common.Logger2
import app.util.ResourceUtils
import app.util.ToastUtils

import com.nw.nawa.voice.R

class ShareCallback(
    val owner: RoomShareDialog,
    val kind: Int
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {

                val code = p1 as Int
                val text = p2 as String?
                val msg = p3 as String
                // Dismissal comes after runCatching, so a 200 closes the dialog even when copying
                // failed; the failure only adds an error toast.
                if (code == 200) {
                    kotlin.runCatching {
                        ResourceUtils.copyText(text)
                        ToastUtils.show(R.string.gincoureq)
                    }.onFailure {
                        ToastUtils.show(R.string.copy_error)
                        it.printStackTrace()
                        Logger2.error(it)
                    }
                    owner.dismiss()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                return Unit
            }

            else -> {

                val code = p1 as Int
                val text = p2 as String?
                val msg = p3 as String
                if (code == 200) {
                    // Prefer WhatsApp, fall back to WhatsApp Business
                    val wa = "com.whatsapp".takeIf { ResourceUtils.isAppInstalled(it) }
                        ?: "com.whatsapp.w4b".takeIf { ResourceUtils.isAppInstalled(it) }
                    // wa is null when neither package is installed, and then only the app_no
                    // message is shown.
                    if (wa?.isNotEmpty() == true) {
                        kotlin.runCatching {
                            Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, text)
                                type = "text/plain"
                                setPackage(wa)
                            }.let { it1 ->
                                (if (ResourceUtils.isAppForeground()) (ResourceUtils.getTopActivity()
                                    ?: ResourceUtils.getApp()) else ResourceUtils.getApp()).let { ctx ->
                                    if (ctx !is Activity) it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // The top activity is used when the app is in the foreground,
                                    // otherwise the application context. NEW_TASK is added because
                                    // starting an activity from a non-Activity context requires
                                    // it.
                                    ctx.startActivity(it1)
                                }
                            }
                            // Dismissal is inside runCatching, so a failed launch leaves the
                            // dialog open.
                            owner.dismiss()
                        }.onFailure {
                            ToastUtils.show(R.string.copy_error)
                            it.printStackTrace()
                            Logger2.error(it)
                        }
                    } else {
                        ToastUtils.show(R.string.app_no)
                    }
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                return Unit
            }
        }
    }
}
