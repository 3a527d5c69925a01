/*
 * Shows one numeric item as text in a single TextView row: createBinding inflates count_text, and
 * bindItem writes the item's whole-number value into it.
 */
package app.valnoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.CountTextBinding
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.R

class CountTextDelegate : BaseBindingAdapter() {
    override fun bindItem(
        binding: ViewBinding,
        position: Int,
        item: Any,
    ) {
        binding as CountTextBinding
        // The item must be a Number; toInt drops any fraction, so 2.9 shows as "2".
        binding.text.text =  (item as Number).toInt().toString()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.count_text, parent, false)
            ?: throw NullPointerException("rootView")
        val text = view as TextView
        // The layout root is itself the TextView, so the same view is passed as both root and
        // text.
        return CountTextBinding(text, text)
    }

}
