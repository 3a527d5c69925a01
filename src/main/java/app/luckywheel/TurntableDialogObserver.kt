/*
 * Reacts to the events the lucky wheel dialog observes, chosen by the action code. Code 0 expects
 * EventForegroundChange: coming to the foreground resumes or stops the music to match the setting,
 * and going to the background always stops it. Any other code expects EventLuckyWheelCreate.
 */
package app.luckywheel

import androidx.lifecycle.Observer
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventLuckyWheelCreate
import app.util.ToastUtils
import app.session.UserSession
import com.nw.nawa.voice.R

class TurntableDialogObserver(
    private val dialog: LuckyWheelTurntableDialog, private val action: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (action) {
            0 -> {
                val event = value as EventForegroundChange
                if (event.isOnForeground) {
                    if (AppConfig.isMusicPlaying()) {
                        dialog.playBgMusic()
                    } else {
                        dialog.stopBgMusic()
                    }
                } else {
                    dialog.stopBgMusic()
                }
            }
            else -> {
                val event = value as EventLuckyWheelCreate
                val uid = event.data.createUid
                // When the wheel was created by another user, shows a toast and closes the dialog.
                if (!UserSession.isSelf(uid)) {
                    ToastUtils.show(R.string.no_allow_operation)
                    dialog.dismiss()
                }
            }
        }
    }
}
