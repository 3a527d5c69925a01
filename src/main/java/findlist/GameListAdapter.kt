package findlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.image.loadImage
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.find.entity.PlatformActivityEntity

/**
 * The discover page's list of platform activities: one row each, showing the activity's banner picture (a plain
 * placeholder of the banner's shape until it loads, so the row has a height and takes a finger).
 */
class GameListAdapter : BaseBindingAdapter() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        image.adjustViewBounds = true
        return ViewBinding { image }
    }

    override fun onBindItem(binding: ViewBinding, position: Int, item: Any?) {
        loadImage((item as PlatformActivityEntity).bannerPic, binding.root as ImageView, R.drawable.discover_activity_row)
    }
}
