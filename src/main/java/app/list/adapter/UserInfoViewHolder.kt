package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserInfoBinding
import com.nw.nawa.voice.R

/** A user row (R.layout.item_user_info) of UserInfoDelegate. */
class UserInfoViewHolder(val binding: UserInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(inflate(parent))

    companion object {
        private fun inflate(parent: ViewGroup): UserInfoBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_info, parent, false)
            return UserInfoBinding.bind(view)
        }
    }
}
