package app.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.nw.nawa.voice.R

/**
 * Covers a content area with one of its states: loading (a spinner), error (a message that
 * retries when tapped) or empty (a message). Hiding the overlay shows the content again.
 */
class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField val loadingLayout: View = ProgressBar(context)
    @JvmField val errorLayout: TextView = TextView(context).apply {
        setText(R.string.overlay_load_failed)
        gravity = Gravity.CENTER
    }
    @JvmField val emptyLayout: TextView = TextView(context).apply {
        setText(R.string.overlay_empty)
        gravity = Gravity.CENTER
    }
    /** The state shown while the content loads. */
    @JvmField val loadingState: View = loadingLayout
    @JvmField val errorState: View = errorLayout
    @JvmField val emptyState: View = emptyLayout
    private var onRetryClickListener: OnClickListener? = null

    init {
        isClickable = true
        for (child in listOf(loadingLayout, errorLayout, emptyLayout)) {
            addView(child, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            child.visibility = GONE
        }
        errorLayout.setOnClickListener { v ->
            val retry = onRetryClickListener ?: return@setOnClickListener
            setState(loadingLayout)
            retry.onClick(v)
        }
    }

    /** Layouts shown in place of a state's plain view, once set by a set...Resource call. */
    private val stateLayouts = HashMap<View, View>()

    /** Shows the overlay with just the given state (one of its layouts). */
    fun show(state: View) {
        val shown = stateLayouts[state] ?: state
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (getChildAt(i) === shown) VISIBLE else GONE
        }
        visibility = VISIBLE
    }

    fun setLoadingResource(layoutRes: Int) = useLayout(loadingLayout, layoutRes)
    fun setRetryResource(layoutRes: Int) = useLayout(errorLayout, layoutRes)
    fun setEmptyResource(layoutRes: Int) = useLayout(emptyLayout, layoutRes)

    /** Shows layout [layoutRes] for [state] from now on; tapping the retry layout retries as the plain view does. */
    private fun useLayout(state: View, layoutRes: Int) {
        stateLayouts.remove(state)?.let { removeView(it) }
        val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
        view.visibility = GONE
        if (state === errorLayout) {
            view.setOnClickListener { errorLayout.performClick() }
        }
        addView(view)
        stateLayouts[state] = view
    }

    fun setState(state: View) = show(state)

    /** The state a new overlay starts in: loading. */
    val defaultState: View get() = loadingLayout

    fun showLoading() = show(loadingLayout)
    fun showError() = show(errorLayout)
    fun showEmpty() = show(emptyLayout)

    /** Hides the overlay, showing the content. */
    fun hide() {
        visibility = GONE
    }

    fun setOnRetryClickListener(listener: OnClickListener?) {
        onRetryClickListener = listener
    }

    fun getOnRetryClickListener(): OnClickListener? = onRetryClickListener
}
