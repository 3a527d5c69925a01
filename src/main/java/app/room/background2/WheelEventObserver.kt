/*
 * Observes one of two bus events for a RoomContentPanel, chosen by eventId: 0 handles a lucky
 * wheel join request and any other value handles a ludo start.
 */
package app.room.background2

import app.topup.ResultDispatcher
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoChangeStart
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIStart
import com.nw.nawa.voice.business.room.public_chat.event.EventReqJoinLuckyWheel
import app.luckywheel.AppConfig
import roomstate.RoomState

class WheelEventObserver<T : Any>(
    val host: RoomContentPanel,
    val eventId: Int
) : Observer<T> {

    override fun onChanged(it: T) {
        when (eventId) {
            0 -> {
                it as EventReqJoinLuckyWheel
                // The host's scrolling flag is set before the game detail fetch and is not cleared
                // here, so later join requests are ignored until something else resets it.
                if (!host.scrolling) {
                    host.scrolling = true
                    val config = AppConfig.config
                    AppConfig.fetchGameDetail(
                        host.lifecycleOwner,
                        callback.ResultCallback(ResultDispatcher(6, host)),
                        PagerProviderAction(host, 1)
                    )
                }
            }

            else -> {
                it as EventLudoChangeStart
                // Jumps the pager to page 0 without animation, marks ludo as started, and only
                // then posts the UI start event.
                host.viewPager.setCurrentItem(0, false)
                RoomState.ludoStarted = true
                val e = EventLudoUIStart()
                LiveEventBus.get(EventLudoUIStart::class.java).post(e)
            }
        }
    }
}
