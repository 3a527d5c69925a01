package widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** Load-more footer: one line of text telling the loading state ([footerTextView]). */
class LoadMoreFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
    var footerView: View? = null
    var footerTextView: TextView? = null
    private var noMoreData = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData) return
        footerTextView?.text = when (newState) {
            RefreshState.Loading, RefreshState.LoadReleased -> "Loading..."
            RefreshState.ReleaseToLoad -> "Release to load more"
            else -> "Pull up to load more"
        }
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (!noMoreData) footerTextView?.text = if (success) "Loaded" else "Load failed"
        return 300
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        footerTextView?.text = if (noMoreData) "No more data" else "Pull up to load more"
        return true
    }

    override fun getView(): View = this
}
