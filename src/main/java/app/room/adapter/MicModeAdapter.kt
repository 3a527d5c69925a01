/*
 * Shows each MicModeEntity as a ThumbnailBinding row, with the thumbnail's selected state taken
 * from isSelect and the caption taken from content.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.binding.ThumbnailBinding
import com.nw.nawa.voice.business.room.room_setting.entity.MicModeEntity

class MicModeAdapter : BaseBindingAdapter() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ThumbnailBinding.inflate(inflater, parent)
    }

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        binding as ThumbnailBinding
        // The cast is non-null, so a null item throws instead of being skipped.
        val level = item as MicModeEntity

        binding.thumbnail.isSelected = level.isSelect
        binding.caption.text = level.content
    }

}
