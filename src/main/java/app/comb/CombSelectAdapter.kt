package app.comb

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter

/** The gift counts to send at once: each row shows one count, "x10" for example. */
class CombSelectAdapter : BaseBindingAdapter() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        CombSelectItemBinding.inflate(inflater, parent)

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        binding as CombSelectItemBinding
        binding.count.text = "x${(item as Number?)?.toInt() ?: 0}"
    }
}
