package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.business.setting.entity.SettingEntity

/** The rows of the settings lists: each SettingEntity shows its text and its right-hand value. */
class SettingAdapter : BaseBindingAdapter() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        SettingItemBinding.inflate(inflater, parent)

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        binding as SettingItemBinding
        val entity = item as SettingEntity? ?: return
        binding.title.text = entity.content
        binding.value.text = entity.contentRight
    }
}
