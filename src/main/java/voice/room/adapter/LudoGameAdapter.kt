/*
 * Binds each LudoGameEntity to a LudoGameBinding row. createBinding inflates the row without
 * attaching it to the parent, and bindItem casts the generic binding and item to their concrete
 * types before filling the cover, title and ID text.
 */
package voice.room.adapter

import app.binding.LudoGameBinding
import app.image.loadCornerImageDefault
import app.text.setConcatenatedText
import app.adapter.BaseBindingAdapter
import app.ui.applyRipple
import com.nw.nawa.voice.business.room.ludo.entity.LudoGameEntity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class LudoGameAdapter : BaseBindingAdapter() {
    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LudoGameBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        binding as LudoGameBinding
        // The cast throws if the list holds any other type or a null item, because the target type
        // is non-null.
        val data = item as LudoGameEntity
        binding.backgroundImage.applyRipple()
        binding.coverImage.loadCornerImageDefault(data.frontCover, 10f)
        binding.titleText.text = data.title
        binding.idText.setConcatenatedText("ID:", data.appNoStr)
    }

}
