/*
 * Inflates a thumbnail-and-caption row for each MusicManagerEntity and binds the entity's
 * selection flag and text to that row.
 */
package app.room.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ThumbnailBinding
import app.ui.adapter.BaseBindingAdapter
import com.nw.nawa.voice.business.room.room_setting.entity.MusicManagerEntity

class MusicManagerAdapter : BaseBindingAdapter<ThumbnailBinding, MusicManagerEntity>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ThumbnailBinding {
        return ThumbnailBinding.inflate(inflater, parent)
    }

    override fun bindItem(binding: ThumbnailBinding, position: Int, entity: MusicManagerEntity) {
        // Both branches set isSelected, so a recycled row never keeps the previous item's state.
        if (entity.isSelect) {
            binding.thumbnail.isSelected = true
        } else {
            binding.thumbnail.isSelected = false
        }
        binding.caption.text = entity.content

    }

}
