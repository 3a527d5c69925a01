/*
 * Binds like-rank reward entries into rows that all use LikeHeaderViewHolder. Each row loads the
 * prize image and labels it with the prize count plus " Coins" when the prize type is "gold", or
 * with the day count plus " Days" otherwise.
 */
package app.like.reward

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.ImageLoader
import com.nw.nawa.voice.business.like.entity.LikeRankRewardEntity

/**
 * 点赞排行奖励适配器
 */
class LikeRankRewardAdapter : BaseBindingAdapter() {
    override fun onCreateItemViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LikeHeaderViewHolder(parent)
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val holder = holder as LikeHeaderViewHolder
        // A null item returns before any view is touched, so the row keeps its earlier image and
        // label.
        val bean = item as LikeRankRewardEntity? ?: return
        val binding = holder.binding
        ImageLoader.loadScaledImage(bean.prizeImgUrl, binding.icon)
        if (bean.prizeType == "gold") {
            binding.labelText.text = bean.prizeNum.toString() + " Coins"
        } else {
            binding.labelText.text = bean.day.toString() + " Days"
        }
    }
}
