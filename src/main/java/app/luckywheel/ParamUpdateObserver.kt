package app.luckywheel

import androidx.lifecycle.Observer
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventLuckyWheelJoin
import com.nw.nawa.voice.global.EventLuckyWheelRun
import com.nw.nawa.voice.global.EventNetWorkChange

/**
 * The lucky wheel popup's room events, by kind (each paired with its event class in
 * LuckyWheelDialog.setupDialog): 0 a spin round (the new state, its loser and countdown), 6 a
 * member joined, 1 the network came back (the wheel is redrawn from the last state), 2 the app went
 * to the background (music stops) or came back (music resumes when it is on), 3 to 5 the game
 * expired, was closed or is over, which closes the popup.
 */
class ParamUpdateObserver(private val dialog: LuckyWheelDialog, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val entity = (value as EventLuckyWheelRun).data
                dialog.gameEntity = entity
                dialog.refreshMembers()
                dialog.updateFromEntity(entity)
            }
            6 -> {
                dialog.gameEntity = (value as EventLuckyWheelJoin).data
                dialog.refreshMembers()
            }
            1 -> if ((value as EventNetWorkChange).isConnect) dialog.refreshMembers()
            2 -> {
                if ((value as EventForegroundChange).isOnForeground && AppConfig.isMusicPlaying()) {
                    dialog.playBgMusic()
                } else {
                    dialog.notifyDialogClosed()
                }
            }
            else -> dialog.dismiss()
        }
    }
}
