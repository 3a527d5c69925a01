package app.tabitem

import android.view.View
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.R

/** A tab's custom view (R.layout.item_new_user_honor_tab): the tab name over its indicator, under the ids TabStyleBinder styles. */
class CombViews(private val rootView: View, val tvTabName: View, val indicator: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CombViews {
            val name = view.findViewById<View>(R.id.tv_tab_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_tab_title))
            val indicator = view.findViewById<View>(R.id.view_line)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_line))
            return CombViews(view, name, indicator)
        }
    }
}
