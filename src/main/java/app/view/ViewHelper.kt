package app.view

import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Small view helpers shared by the screens: mirroring arrows and back icons for right-to-left
 * layouts, marquee text, press feedback, status-bar insets, the soft keyboard.
 */
object ViewHelper {

    /** Whether the view is laid out right to left. */
    @JvmStatic
    fun isRtl(view: View?): Boolean =
        view != null && view.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Mirrors an arrow or back icon horizontally when the layout is right to left. */
    @JvmStatic
    fun mirrorForRtl(view: View?) {
        if (view == null) return
        val rtl = isRtl(view) || view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        view.scaleX = if (rtl) -1f else 1f
    }

    /** A text view gets a running marquee; any other view is mirrored for right-to-left layouts. */
    @JvmStatic
    fun setup(view: View?) {
        if (view is TextView) startMarquee(view) else mirrorForRtl(view)
    }

    /** Makes a one-line text scroll as a marquee: it must be selected to run. */
    @JvmStatic
    fun startMarquee(target: View?) {
        val view = target as? TextView ?: return
        view.isSingleLine = true
        view.ellipsize = TextUtils.TruncateAt.MARQUEE
        view.marqueeRepeatLimit = -1
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.isSelected = true
    }

    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /** Dims the view while it is pressed. */
    @JvmStatic
    fun addPressEffect(view: View?) {
        view?.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }

    /** Clips the view to rounded corners of the given radius in dp. */
    @JvmStatic
    fun setCornerRadius(view: View?, radiusDp: Float) {
        if (view == null) return
        val radius = radiusDp * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }

    /** The height of the status bar, 0 where the system tells none. */
    @JvmStatic
    fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Moves the view below the status bar by adding its height to the top margin. */
    @JvmStatic
    fun applyTopInset(view: View?) {
        if (view == null) return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += statusBarHeight(view.context)
        view.layoutParams = params
        mirrorForRtl(view)
    }

    /** Pads the view's top by the status bar height. */
    @JvmStatic
    fun adjustForStatusBar(view: View?) {
        if (view == null) return
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight(view.context), view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun hideInputKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Gives the view focus and opens the soft keyboard for it. */
    @JvmStatic
    fun focus(view: View?) {
        if (view == null) return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Opens the given address in a web page. */
    @JvmStatic
    fun startWebPage(view: View?, url: String?) {
        if (view == null || url.isNullOrEmpty()) return
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // no app can show the page
        }
    }

    /** The key of the event that asks the page on show to load its content again. */
    const val REFRESH_PAGE_EVENT = "refresh_page"

    /** Asks the page on show to load its content again. */
    @JvmStatic
    fun refreshPage() {
        LiveEventBus.get<Boolean>(REFRESH_PAGE_EVENT).post(true)
    }

    /** Closes the resource; a failure while closing is added to the given one, if any. */
    @JvmStatic
    fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
        }
    }

    /** A fixed-size list of the given items. */
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.asList()
}
