/*
 * Shows a single string as a list row: inflateBinding requires a tv_text child and wraps it in a
 * MessageBinding, and bindItem puts the item string into it.
 */
package activity.honor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.binding.MessageBinding
import app.view.ViewFinder
import com.nw.nawa.voice.R

/** 文本条目 */
class TextItemDelegate : BaseBindingAdapter() {

    override fun inflateBinding(
            inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view        = inflater.inflate(R.layout.layout_text_item_delegate, parent, false)
        // The row cannot work without this view, so its absence is turned into an exception naming
        // the resource.
        val messageText = ViewFinder.findChildViewById(R.id.tv_text, view) as TextView?
        if (messageText == null) {
            val resourceName = view.resources.getResourceName(R.id.tv_text)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a ConstraintLayout, or this cast fails.
        return MessageBinding(view as ConstraintLayout, messageText)
    }

    override fun bindItem(
            binding: ViewBinding,
            position: Int,
            data: Any?) {
        (binding as MessageBinding).messageText.text = data as String?
    }
}
