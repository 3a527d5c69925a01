package app.discover

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenAppRank

/**
 * The rank page that the discover page's rank entry opens. The app shows its pages as fragments of
 * the main activity, so launching it asks the main page (EventOpenAppRank, as the web bridge does)
 * to open the app's rank page on its first tab.
 */
object FindRankingActivity {
    @JvmStatic
    fun launchActivity() {
        LiveEventBus.get(EventOpenAppRank::class.java).post(EventOpenAppRank(0))
    }
}
