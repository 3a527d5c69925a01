/*
 * Builds rows for a year picker: it inflates the item layout and wraps its FrameLayout root and
 * year text in a binding. Binding shows the year and colors the text and background by the item's
 * selected flag.
 */
package app.svip2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter.BaseBindingAdapter
import app.binding.SelectYearItemBinding
import app.util.ResourceUtils
import app.view.ViewFinder
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.business.svip.entity.SelectYearEntity
import com.nw.nawa.voice.R

class SelectYearAdapter: BaseBindingAdapter() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_select_year, parent, false)
        // A missing year text view throws, naming the view's resource.
        val yearText = ViewFinder.findChildViewById(R.id.select_year_year_text, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.select_year_year_text)
            )
        // The inflated root must be a FrameLayout, or this cast throws.
        return SelectYearItemBinding(view as FrameLayout, yearText)
    }


    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
            // These casts throw when the item is null or of another type.
            binding as SelectYearItemBinding
            item as SelectYearEntity
            binding.yearText.apply {
                text = item.year
                setTextColor((if (item.isSelect) ResourceUtils.getColor(R.color.select_year_selected_text) else ResourceUtils.getColor(R.color.select_year_normal_text)))
                // An unselected row gets a transparent background, which also clears the highlight
                // left on a recycled row.
                setBackgroundColor((if (item.isSelect) ResourceUtils.getColor(R.color.select_year_selected_bg) else ResourceUtils.getColor(R.color.transparent)))
            }
    }
}
