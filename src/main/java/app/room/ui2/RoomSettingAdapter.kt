package app.room.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingEntity

/** The room settings grid: each entry's icon and name (RoomSettingEntity). */
class RoomSettingAdapter : BaseBindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        RoomSettingItemBinding.inflate(inflater, parent, false)

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        binding as RoomSettingItemBinding
        val entity = item as RoomSettingEntity
        binding.ivIcon.setImageResource(entity.drawableId)
        binding.tvName.text = entity.name
        binding.root.alpha = if (entity.isLock) 0.5f else 1f
    }
}
