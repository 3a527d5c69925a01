package app.tabitem

import android.view.View
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.R

/** A tab's custom view (R.layout.item_new_user_honor_tab): the tab name over its indicator. */
class CombViews(private val rootView: View, val tvTabName: View, val indicator: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CombViews {
            val name = view.findViewById<View>(R.id.tv_tab_name)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_tab_name))
            val indicator = view.findViewById<View>(R.id.tab_indicator)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tab_indicator))
            return CombViews(view, name, indicator)
        }
    }
}
