/*
 * Builds and owns one AgentWeb page inside a given container. initWeb configures the builder,
 * loads the url and registers a file compress engine. It also exposes three JavaScript bridges on
 * the WebView and subscribes to EventWeb on the bus. destroyWeb removes the subscription and the
 * compressor registration and destroys the page, so the two are meant to be called as a pair.
 * setupWeb builds a fresh WebView on the application context and passes it to initWeb.
 */
package app.web

import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bridge.BSJavaScriptHandler
import app.bridge.GameJavaScriptHandler
import app.bridge.JavaScriptHandler
import app.common.dialog.WebPopupDialog
import app.medal.EventObserver
import app.profile.tabs.TypeSpecFactory
import app.ui.base.BaseFragment
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.filechooser.FileCompressor
import com.nw.nawa.voice.webview.web.EventWeb

class AgentWebController(
    val activity: WebPopupDialog? = null,
    val fragment: BaseFragment? = null,
) {


    fun initWeb(
        activity: FragmentActivity,
        container: ViewGroup,
        progressColor: Int,
        progressHeight: Int,
        errorViewLayoutRes: Int,
        errorClickViewId: Int,
        url: String,
        bgColor: Int,
        webView: WebView,
    ) {
        val baseBuilder = AgentWeb.with(activity)
            .setAgentWebParent(container, ViewGroup.LayoutParams(-1, -1))
        // A progress height of 0 turns the indicator off. Any other height shows the default
        // indicator in the given color resource.
        val realBuilder: AgentWeb.CommonBuilder = if (progressHeight != 0) {
            baseBuilder.useDefaultIndicator(ResourceUtils.getColor(progressColor), progressHeight)
        } else {
            baseBuilder.closeIndicator()
        }
        // The page loads here with a device: android header added for this url. The middleware web
        // and chrome clients both receive this controller.
        agentWeb = realBuilder
            .setPermissionInterceptor(NoOpPermissionInterceptor())
            .setAgentWebWebSettings(WebPageSettings())
            .setWebViewClient(PlainWebViewClient())
            .setWebChromeClient(PlainWebChromeClient())
            .setWebView(webView)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setAgentWebUIController(WebPageUIController())
            .setMainFrameErrorView(errorViewLayoutRes, errorClickViewId)
            .useMiddlewareWebClient(AgentWebClient(this))
            .useMiddlewareWebChrome(TitleChromeClient(this))
            .additionalHttpHeader(url, "device", "android")
            .createAgentWeb()
            .ready()
            .go(url)
        FileCompressor.getInstance().registerFileCompressEngine(fileCompressEngine)
        nawaBridge = JavaScriptHandler(webView)
        nativeBridge = BSJavaScriptHandler(webView)
        // Page scripts see the bridges as nawa, LingxianAndroid and NativeBridge. Only the first
        // and last are also kept in fields.
        webView.addJavascriptInterface(nawaBridge!!, "nawa")
        webView.addJavascriptInterface(GameJavaScriptHandler(), "LingxianAndroid")
        webView.addJavascriptInterface(nativeBridge!!, "NativeBridge")
        webView.setBackgroundColor(ResourceUtils.getColor(bgColor))
        // observeForever has no lifecycle owner, so the observer stays registered until destroyWeb
        // removes it.
        LiveEventBus.get(EventWeb::class.java).observeForever(eventObserver)
    }

    fun destroyWeb() {
        listener = null
        LiveEventBus.get(EventWeb::class.java).removeObserver(eventObserver)
        FileCompressor.getInstance().unregisterFileCompressEngine(fileCompressEngine)
        agentWeb?.webLifeCycle?.onDestroy()
    }

    fun resumeWeb() {
        agentWeb?.webLifeCycle?.onResume()
    }

    /**
     * Stays null until initWeb runs, so every use goes through safe calls.
     */
    var agentWeb: AgentWeb? = null
    var nawaBridge: JavaScriptHandler? = null
    var nativeBridge: BSJavaScriptHandler? = null
    val eventObserver: EventObserver<EventWeb> = EventObserver(24, this)
    private val fileCompressEngine: TypeSpecFactory = TypeSpecFactory(29)
    @JvmField var listener: WebPageListener? = null

    /** A page listener with one callback per page event; the loaded and title events reach it through [WebPageListener]. */
    interface CommonWebListener : WebPageListener {
        fun onPageStarted(url: String?)
        fun onPageFinished(url: String?)
        fun onReceivedError()
        fun onProgressChanged(progress: Int)
        fun onReceivedTitle(title: String)
        fun android(e: String)
        /**
         * Maps the shared events onto this interface: loaded calls onPageFinished with a null url,
         * and title calls onReceivedTitle with an empty string.
         */
        override fun onPageLoaded() = onPageFinished(null)
        override fun onTitleReceived() = onReceivedTitle("")
    }

    companion object {
        fun setupWeb(
            webController: AgentWebController,
            fragment: Fragment,
            container: ViewGroup,
            progressColor: Int,
            progressHeight: Int,
            errorViewLayoutRes: Int,
            errorClickViewId: Int,
            url: String,
            bgColorRes: Int,
        ) {
            val webView = WebView(ResourceUtils.getApp())
            // With no activity attached, nothing is set up and the WebView built above goes
            // unused.
            fragment.activity?.let { activity ->
                webController.initWeb(
                    activity,
                    container,
                    progressColor,
                    progressHeight,
                    errorViewLayoutRes,
                    errorClickViewId,
                    url,
                    bgColorRes,
                    webView
                )
            }
        }
    }
}
