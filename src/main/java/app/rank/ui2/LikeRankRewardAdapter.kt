/*
 * Binds each reward row of a like ranking from a LikeRankRewardEntity. The row shows the prize
 * image, a day label built from a string resource and the entry's day, and a preview icon that
 * appears only when the entry has an image or animation path for its prize type.
 */
package app.rank.ui2

import app.adapter.BaseBindingAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.business.like.entity.LikeRankRewardEntity
import app.image.loadImage
import app.util.ResourceUtils

class LikeRankRewardAdapter : BaseBindingAdapter() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankSectionViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val holder = holder as RankSectionViewHolder
        // A null item returns early, so a recycled row keeps whatever it showed for its previous
        // entry.
        val data = item as LikeRankRewardEntity? ?: return
        val likeWeekRewardBinding = holder.binding
        // a car reward needs an svga or mp4 animation, any other reward an image or an svga
        val giftPath = when (data.prizeType) {
            "car" -> {
                data.svgaUrl.takeUnless { it.isNullOrEmpty() } ?: data.mp4Url
            }
            else -> {
                data.prizeImgUrl.takeUnless { it.isNullOrEmpty() } ?: data.svgaUrl
            }
        }
        // giftPath only decides visibility here. A car with empty svgaUrl and mp4Url, or any other
        // prize with empty prizeImgUrl and svgaUrl, hides the preview icon.
        likeWeekRewardBinding.previewIcon.visibility = if(!giftPath.isNullOrEmpty()) View.VISIBLE else View.GONE
        loadImage(data.prizeImgUrl, likeWeekRewardBinding.ivPrize)
        likeWeekRewardBinding.tvDay.text = ResourceUtils.getString(2131951721, data.day.toString())
    }
}
