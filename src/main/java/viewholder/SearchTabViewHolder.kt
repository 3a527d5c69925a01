package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchTabPageBinding

/** Holds one page of the search results, with its list bound once. */
class SearchTabViewHolder(@JvmField val binding: SearchTabPageBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(SearchTabPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
