/*
 * Bridges page JavaScript to the app through the WebView, where each annotated method returns an
 * empty string at once. getConfig replies later by running the callback named in the request JSON,
 * passing the cached config as JSON. The other two methods post events on LiveEventBus: one opens
 * top-up and one closes the web page.
 */
package app.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.game.BSConfigManager
import app.json.JsonUtils
import app.common.Logger2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.game.entity.BSConfigEntity
import com.nw.nawa.voice.global.EventOpenTopUp
import com.nw.nawa.voice.webview.web.EventWeb
import org.json.JSONObject

class BSJavaScriptHandler(private val webView: WebView) {

    companion object {
        private const val TAG = "BSJavaScriptHandler"
    }

    fun callJs(str: String) {
        // Posting moves loadUrl onto the WebView's thread, because JavascriptInterface methods are
        // called on a background thread.
        webView.post { webView.loadUrl("javascript:$str") }

    }

    @JavascriptInterface
    fun getConfig(params: String?): String {
        if (params.isNullOrEmpty()) return ""
        runCatching {
            val json = JSONObject(params)
            // optString yields an empty name when jsCallback is absent.
            val jsCallback = json.optString("jsCallback")
            val config: BSConfigEntity? = BSConfigManager.getCachedConfig()
            // With no cached config, data is null and the script reads as "cb(null)" for a
            // callback named cb.
            val data = config?.let { JsonUtils.toJson(it) }
            callJs("$jsCallback($data)")
        }.onFailure { it.printStackTrace() }
        return ""
    }

    @JavascriptInterface
    fun gameRecharge(params: String?): String {
        Logger2.log(4, TAG, "gameRecharge")
        LiveEventBus.get(EventOpenTopUp::class.java).post(EventOpenTopUp(true))
        return ""
    }

    @JavascriptInterface
    fun destroy(params: String?): String {
        Logger2.log(4, TAG, "destroy")
        LiveEventBus.get(EventWeb::class.java).post(EventWeb("webClose"))
        return ""
    }
}
