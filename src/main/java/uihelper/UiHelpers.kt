package uihelper

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/** Small view and error helpers of the room page. */
object UiHelpers {
    /** Rethrows the errors no caller may swallow (the VM's own failures); any other returns. */
    @JvmStatic
    fun throwIfFatal(error: Throwable) {
        when (error) {
            is VirtualMachineError -> throw error
            is LinkageError -> throw error
        }
    }

    /** One line that scrolls (marquee) while the view is selected, as the room title does. */
    @JvmStatic
    fun applyStyle(view: TextView) {
        view.isSingleLine = true
        view.ellipsize = TextUtils.TruncateAt.MARQUEE
        view.marqueeRepeatLimit = -1
        view.isFocusable = true
        view.isFocusableInTouchMode = true
    }

    /** Dims the view while it is pressed. */
    @JvmStatic
    fun applyClickEffect(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}
