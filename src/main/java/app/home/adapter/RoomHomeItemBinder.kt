package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseItemBinder
import app.image.ImageLoader
import app.text.formatCompactNumber
import com.nw.nawa.voice.R
import com.nw.nawa.voice.databinding.HomeRoomBinding
import com.nw.nawa.voice.business.home.entity.HomeUIEntity

/**
 * The pinned top room of the hot list (uiType 1): its cover, title, country and degree on the
 * large room card.
 */
class RoomHomeItemBinder : BaseItemBinder() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        HomeRoomBinding.bind(inflater.inflate(R.layout.home_room_item, parent, false))

    override fun bindData(binding: ViewBinding, position: Int, item: Any?) {
        val r = binding as HomeRoomBinding
        val data = (item as HomeUIEntity?)?.homeData ?: return
        ImageLoader.loadTransformedImage(r.frontCover, data.frontCover, data.hasRoomCoverGif, 10f)
        ImageLoader.loadScaledImage(data.countryIcon, r.countryIcon)
        r.titleText.text = data.title.toString()
        r.degreeText.text = formatCompactNumber(data.degree)
    }
}
