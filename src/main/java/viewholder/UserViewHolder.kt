package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemUserBinding

/** Holds one user row of the search results, with its views bound once. */
class UserViewHolder(@JvmField val binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
