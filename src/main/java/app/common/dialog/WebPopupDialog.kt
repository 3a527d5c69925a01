/*
 * Shows a draggable popup that hosts a web page through AgentWebController, with its height capped
 * by maxDialogHeight. Callers set url, backgroundColorRes and maxDialogHeight before the popup is
 * set up, because setupDialog reads them once to build the web view. The page can close the popup
 * by sending "close" to webCallback.android. onResumed, onPaused and onDismissDialog pass the
 * popup's lifecycle on to the controller.
 */
package app.common.dialog

import android.app.Activity
import android.view.View
import android.webkit.WebView
import app.binding.WebPopupBinding
import app.ui.base.BaseDragPopup
import app.web.AgentWebController
import com.nw.nawa.voice.R
import app.report.ErrorReporter
import app.util.ResourceUtils

/**
 * 通用WebPopupDialog
 */
class WebPopupDialog(activity: Activity) : BaseDragPopup<WebPopupBinding>(activity) {
    override fun getLogTag(): String = "CommonWebDialog"

    var maxDialogHeight: Int = 0

    var webHelper: AgentWebController? = null

    val layoutId = R.layout.views_trade_action
    val webId = R.id.new_game_web

    var backgroundColorRes: Int = R.color.input_hint_color

    var url: String = ""

    val webCallback =
        object : AgentWebController.CommonWebListener {

            override fun onPageStarted(url: String?) {
            }

            override fun onPageFinished(url: String?) {
            }

            override fun onReceivedError() {
            }

            override fun onProgressChanged(progress: Int) {
            }

            override fun onReceivedTitle(title: String) {
            }

            // Strings other than "close" are ignored, and runCatching keeps an exception thrown by
            // dismiss from propagating out of this callback.
            override fun android(e: String) {
                 when (e) {
                     "close" -> {
                         runCatching { dismiss() }
                     }
                 }
            }
        }

    override fun getViewBinding() = WebPopupBinding.bind(getPopupImplView())

    override fun getImplLayoutId(): Int = R.layout.row_label_chip

    override fun getMaxHeight(): Int = maxDialogHeight

    /**
     * destroyWeb runs first when a controller exists. Because let is applied without ?.,
     * super.onDismissDialog still runs when webHelper is null.
     */
    override fun onDismissDialog() = webHelper?.destroyWeb().let { super.onDismissDialog() }


    override fun setupDialog() {
        super.setupDialog()
        mViewBinding = WebPopupBinding.bind(getPopupImplView())
        mViewBinding?.contentView?.visibility = View.VISIBLE
        if (mViewBinding != null) {
            webHelper = AgentWebController(this)
            val currentActivity = ErrorReporter.getTopActivity()
            // Without a top activity the web view is never initialized, although webHelper stays
            // non-null. The listener is attached before initWeb so that callbacks raised during
            // the first load reach webCallback.
            if (currentActivity != null) {
                webHelper?.listener = webCallback
                webHelper?.initWeb(currentActivity, (mViewBinding as WebPopupBinding).webContainer, R.color.large_ripple_color, 0, layoutId, webId, url, backgroundColorRes, WebView(ResourceUtils.getAppContext()))
            }
            webHelper?.agentWeb?.webCreator?.webParentLayout?.setBackgroundResource(ResourceUtils.resolveColor(R.color.large_ripple_color))
        }
    }
    override fun onResumed() {
        webHelper?.resumeWeb()
    }

    override fun onPaused() {
        webHelper?.agentWeb?.getWebLifeCycle()?.onPause()
    }

    companion object {
        const val MODE_NONE = 0
    }
}
