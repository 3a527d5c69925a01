/*
 * Base for popups shown in the middle of the screen. setupDialog builds the view binding and, for
 * every popup except the one tagged CommonLoadingDialog, subscribes to the dismiss-all event. On
 * dismissal, the subclass's text field loses focus and the keyboard closes, the dismissal is
 * logged, and then three dismiss hooks run in a fixed order.
 */
package app.ui.base

import android.content.Context
import android.widget.EditText
import app.medal.EventObserver
import app.popup.PopupView
import app.common.Logger2
import callback.SessionExecutor
import app.util.ResourceUtils
import androidx.viewbinding.ViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventDismissAllDialog

/**
 * 屏幕中心弹窗基类
 */
abstract class BaseCenterPopup<VB : ViewBinding>(context: Context) : PopupView(context) {
    /**viewBinding*/
    var mViewBinding: VB? = null
    /** Carries out the requests submitted for this popup (kind 11 of app.task.DispatchRunnable). */
    lateinit var processor: SessionExecutor.Processor

    init {
        container = findViewById(2131361978)
    }

    override fun setupDialog() {
        // The binding is built here, so mViewBinding stays null until setupDialog runs.
        mViewBinding = getViewBinding()
        // 加载弹窗不响应关闭所有弹窗事件
        if (getLogTag() != "CommonLoadingDialog") {
            // The observer is bound to this popup as lifecycle owner, so it stops with the popup.
            LiveEventBus.get(EventDismissAllDialog::class.java).observe(this, EventObserver(8, this))
        }
    }

    /**
     * 获取弹窗viewBinding
     * @return ViewBinding
     */
    abstract fun getViewBinding(): VB

    abstract fun getLogTag(): String

    override fun getMaxWidth(): Int = 0

    override fun onShowDialog() {
        Logger2.log("${getLogTag()} onShow")
    }

    /**
     * The keyboard is closed before the hooks, so the hooks see the field without focus.
     */
    override fun onDismissDialog() {
        val editText = getEditTextViewCloseKeyboard()
        editText?.let {
            it.setFocusable(false)
            it.setFocusableInTouchMode(false)
            it.clearFocus()
            ResourceUtils.hideKeyboard(it)
        }
        Logger2.log("${getLogTag()} onDismiss")
        onMDismissDialog()
        onDialogDismiss()
        onDismissed()
    }

    // Other names subclasses give the dismiss hook; each runs after the keyboard is closed.
    open fun onMDismissDialog() {}
    open fun onDialogDismiss() {}
    open fun onDismissed() {}

    // 重写此函数，实现关闭时清除弹窗中输入框焦点并关闭软键盘
    open fun getEditTextViewCloseKeyboard(): EditText? {
        return null
    }
}
