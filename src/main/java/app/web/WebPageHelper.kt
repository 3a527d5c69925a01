package app.web

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenNewWeb
import params.ParamMap

/**
 * Opens one of the app's web pages ([url], a path such as "#/roomReward" or a full address) with
 * its [params], through the app's open-web event; [owner] is the page that asks.
 */
object WebPageHelper {
    @JvmStatic
    fun openPage(owner: Any?, url: String?, params: ParamMap<String, Any?>?) {
        LiveEventBus.get(EventOpenNewWeb::class.java).post(EventOpenNewWeb(url, params))
    }
}
