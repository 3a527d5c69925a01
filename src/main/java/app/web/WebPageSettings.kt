package app.web

import android.webkit.WebSettings
import android.webkit.WebView
import com.just.agentweb.IAgentWebSettings

/**
 * The WebView settings for the app's web pages: JavaScript and DOM storage on, pages fit the
 * screen, mixed content allowed, default caching.
 */
class WebPageSettings : IAgentWebSettings {
    private var settings: WebSettings? = null

    override fun toSetting(webView: WebView): IAgentWebSettings {
        val s = webView.settings
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.cacheMode = WebSettings.LOAD_DEFAULT
        s.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        s.mediaPlaybackRequiresUserGesture = false
        settings = s
        return this
    }

    override fun getWebSettings(): WebSettings? = settings
}
