/*
 * Draws one number chip, showing the item's whole-number value. A chip whose value equals
 * selectedValue gets a blue background and blue bold text; every other chip is gray with normal
 * text. The owning tab sets selectedValue and lastSelectedIndex and notifies rows to redraw.
 */
package app.valnoto.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.NumberChipBinding
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.R
import app.util.ResourceUtils
import app.view.ViewFinder
class NumberChipDelegate : BaseBindingAdapter() {
    /**
     * Matched by value, so if the list holds the same number twice, both chips show as selected.
     */
    var selectedValue: Int = 0
    /**
     * Only stored here; the tab uses it to redraw the previously selected chip.
     */
    var lastSelectedIndex: Int = 0
    override fun bindItem(
        binding: ViewBinding,
        position: Int,
        item: Any,
    ) {
        binding as NumberChipBinding
        val value = (item as Number).toInt()
        with(binding.text) {
            text = value.toString()
            // For example, with selectedValue 100 and items 50, 100, 200, only the 100 chip is
            // styled as selected.
            val selected = value == selectedValue
            binding.root.setBackgroundResource(
                if (selected) R.drawable.bg_blue else R.drawable.bg_whitish_gray_20
            )
            setTextColor(ResourceUtils.getColor(if (selected) R.color.blue_15 else R.color.black_13))
            setTypeface(Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.number_chip, parent, false)
        val text = ViewFinder.findChildViewById(R.id.tv_count, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_count))
        // The layout root must be a FrameLayout, or this cast throws.
        return NumberChipBinding(view as FrameLayout, text)
    }

}
