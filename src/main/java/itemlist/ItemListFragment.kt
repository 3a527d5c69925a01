package itemlist

import android.view.View
import app.adapter.BaseBindingAdapter
import app.billing2.TaggedCallback
import app.like.ui.ListPageFragment
import app.request.setDefaultHandler
import com.nw.nawa.voice.R

/**
 * A page that lists items for its owner to choose from: a tapped row's item goes to [onItemClick]
 * (TaggedCallback kind 24).
 */
class ItemListFragment : ListPageFragment() {
    /** Told the item of a tapped row. */
    var onItemClick: ((Any) -> Unit)? = null

    override fun titleRes(): Int = R.string.s2_item_list

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setDefaultHandler(TaggedCallback(24, this))
    }

    companion object {
        /** Hands the item of the tapped row to the page's listener; a stale position is ignored. */
        @JvmStatic
        fun onListItemClick(fragment: ItemListFragment, adapter: BaseBindingAdapter, view: View, position: Int) {
            val item = adapter.items.getOrNull(position) ?: return
            fragment.onItemClick?.invoke(item)
        }
    }
}
