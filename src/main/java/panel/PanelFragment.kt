package panel

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.like.ui.ListPageFragment
import com.nw.nawa.voice.R

/** A page of picks in a bottom panel: a tapped item becomes the selected one. */
class PanelFragment : ListPageFragment() {
    /** The selected item's position; -1 for none. */
    var selectedPosition = -1
    /** The panel's content once it is laid out. */
    var panelBinding: ViewBinding? = null

    override fun titleRes(): Int = R.string.s2_panel

    companion object {
        /** Selects the tapped item and redraws the rows whose selection changed. */
        @JvmStatic
        fun onPanelItemClick(panel: PanelFragment, adapter: BaseBindingAdapter, view: View, position: Int) {
            val previous = panel.selectedPosition
            panel.selectedPosition = position
            if (previous >= 0) adapter.notifyItemChanged(previous)
            adapter.notifyItemChanged(position)
        }

        /** Keeps the laid-out content and loads the first page. */
        @JvmStatic
        fun onPanelReady(binding: ViewBinding?, fragment: PanelFragment) {
            fragment.panelBinding = binding
            fragment.loadData(true)
        }
    }
}
