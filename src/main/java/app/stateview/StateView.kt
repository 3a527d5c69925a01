package app.stateview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.nw.nawa.voice.R

/**
 * A page-state overlay laid over a content view: [contentState] hides it so the content shows,
 * [loadingState] shows a progress wheel and [defaultState] the empty-page text.
 */
class StateView(context: Context) : FrameLayout(context) {
    val contentState = 0
    val defaultState = 1
    val loadingState = 2

    /** The state shown now. */
    var state = contentState
        private set

    private val progress = ProgressBar(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    private val emptyText = TextView(context).also {
        it.setText(R.string.mf_empty_list)
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun show(state: Int) {
        this.state = state
        visibility = if (state == contentState) View.GONE else View.VISIBLE
        progress.visibility = if (state == loadingState) View.VISIBLE else View.GONE
        emptyText.visibility = if (state == defaultState) View.VISIBLE else View.GONE
    }
}
