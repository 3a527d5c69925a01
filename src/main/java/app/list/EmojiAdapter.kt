package app.list

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The emoji grid under a chat input: one emoji a cell; a tap hands the emoji to [onEmojiClick]. */
class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.Holder>() {
    private val items = ArrayList<String>()

    /** The emojis shown. */
    val a: List<String> get() = items

    /** The emoji at [position], or null past the end. */
    fun getItem(position: Int): String? = items.getOrNull(position)

    /** Gets the tapped emoji; null while nobody listens. */
    var onEmojiClick: ((String) -> Any?)? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<String>) {
        items.clear()
        items.addAll(list.filter { it.isNotEmpty() })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.gravity = Gravity.CENTER
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = Holder(text)
        text.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onEmojiClick?.invoke(items[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
