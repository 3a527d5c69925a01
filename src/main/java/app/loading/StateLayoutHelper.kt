package app.loading

import android.view.View
import android.view.ViewGroup
import app.state.RefObject
import app.stateview.StateView

/** Lays a [StateView] over a content view. */
object StateLayoutHelper {
    /**
     * Adds a state overlay to [content]: inside it when it is a view group, else beside it in its
     * parent. The overlay starts in the content state (hidden).
     */
    @JvmStatic
    fun wrap(content: View): RefObject {
        val stateView = StateView(content.context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (content is ViewGroup) {
            content.addView(stateView, params)
        } else {
            val parent = content.parent as? ViewGroup
            parent?.addView(stateView, parent.indexOfChild(content) + 1, params)
        }
        stateView.show(stateView.contentState)
        return RefObject(stateView)
    }
}
