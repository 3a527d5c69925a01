/*
 * Forwards lucky-wheel, network and foreground events to the owning LuckyWheelDialog. The kind
 * fixed at construction selects the one event type an instance expects, so a value of another type
 * throws ClassCastException. Run and join events store their data in gameEntity before refreshing
 * the dialog, while a lost connection, expiry or close cancels the countdown and then dismisses.
 */
package app.luckywheel

import androidx.lifecycle.Observer
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventLuckyWheelClose
import com.nw.nawa.voice.global.EventLuckyWheelExpire
import com.nw.nawa.voice.global.EventLuckyWheelJoin
import com.nw.nawa.voice.global.EventLuckyWheelOver
import com.nw.nawa.voice.global.EventLuckyWheelRun
import com.nw.nawa.voice.global.EventNetWorkChange

internal class LuckyWheelObserver(
    @JvmField val owner: LuckyWheelDialog,
    @JvmField val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as EventLuckyWheelRun

                // gameEntity is set before updateFromEntity, so the stored state and the redrawn
                // views come from the same run event.
                owner.gameEntity = event.data

                val luckyWheelDialog = owner
                luckyWheelDialog.updateFromEntity(event.data)
            }
            1 -> {
                val event = value as EventNetWorkChange
                if (!event.isConnect) {
                    owner.cancelCountDown()
                    owner.dismiss()
                }
            }
            2 -> {
                val event = value as EventForegroundChange
                // For example, when the app is in the foreground but music is not playing,
                // notifyDialogClosed runs. Background music resumes only when both conditions
                // hold.
                if (!event.isOnForeground || !AppConfig.isMusicPlaying()) {
                    owner.notifyDialogClosed()
                } else {
                    owner.playBgMusic()
                }
            }
            3 -> {
                value as EventLuckyWheelExpire

                owner.cancelCountDown()
                owner.dismiss()
            }
            4 -> {
                value as EventLuckyWheelClose

                owner.cancelCountDown()
                owner.dismiss()
            }
            5 -> {
                value as EventLuckyWheelOver

                // Unlike expire and close, game over dismisses without cancelling the countdown.
                owner.dismiss()
            }
            else -> {
                val event = value as EventLuckyWheelJoin

                owner.gameEntity = event.data

                owner.refreshMembers()
            }
        }
    }
}
