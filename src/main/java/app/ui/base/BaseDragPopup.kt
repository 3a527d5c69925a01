/*
 * Base for bottom popups that can be dragged. setupDialog builds the view binding, attaches a
 * LifecycleLogger that forwards resume and pause to onResumed and onPaused, and subscribes every
 * such popup to the dismiss-all event. On dismissal, the keyboard closes for the subclass's text
 * field before the three dismiss hooks run in order.
 */
package app.ui.base

import android.content.Context
import android.widget.EditText
import app.medal.EventObserver
import app.popup.DialogHolder
import app.common.Logger2
import app.util.ResourceUtils
import androidx.viewbinding.ViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.EventDismissAllDialog

/**
 * 底部弹窗基类
 */
abstract class BaseDragPopup<VB : ViewBinding>(context: Context) : DialogHolder(context) {
    /**viewBinding*/
    var mViewBinding: VB? = null

    init {
        dragLayout = findViewById(R.id.s_smartDrag)
    }

    override fun setupDialog() {
        mViewBinding = getViewBinding()
        // The logger calls onResumed and onPaused, so those hooks only fire after setupDialog.
        lifecycle.addObserver(LifecycleLogger(this))
        // 监听关闭所有弹窗事件
        LiveEventBus.get(EventDismissAllDialog::class.java).observe(this, EventObserver(7, this))
    }

    /** True once setupDialog has bound the popup's views. */
    fun isAvailable(): Boolean = mViewBinding != null

    /**
     * Called by LifecycleLogger after the resume is logged.
     */
    open fun onResumed() {

    }

    open fun onPaused() {

    }

    /**
     * 获取弹窗viewBinding
     * @return ViewBinding
     */
    abstract fun getViewBinding(): VB

    abstract fun getLogTag(): String

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onShowDialog() {
        Logger2.log("${getLogTag()} onShow")
    }

    // 关闭弹窗时关闭软键盘
    override fun onDismissDialog() {
        // Focus is removed before the keyboard is hidden, so the field does not take focus back.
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
