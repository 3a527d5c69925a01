/*
 * Binds one banner page of a ranking entry: the first two users' avatars go to img and img1, and
 * the entry's ranking goes to tv as text.
 */
package app.holders

import android.view.View
import android.view.ViewGroup
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.binding.PrizeItemBinding
import app.image.ImageLoader
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.RankEntity

class RankItemDelegate : BannerAdapter() {
    override fun getLayoutId(): Int = R.layout.prize_item
    override fun bindViewHolder(holder: BannerViewHolder?, data: Any?, position: Int) {
        val item = data as RankEntity?
        if (holder == null || item == null) return
        // A holder that is not a SimpleViewHolder leaves the page unbound.
        val simpleViewHolder = holder as? SimpleViewHolder ?: return
        val binding = simpleViewHolder.binding

        val avatar = item.users?.getOrNull(0)?.avatar
        val vipLevel = item.users?.getOrNull(0)?.vipInfo?.vipLevel
        val avatar1 = item.users?.getOrNull(1)?.avatar
        val vipLevel1 = item.users?.getOrNull(1)?.vipInfo?.vipLevel
        // A missing user or an empty avatar shows the default image, so a recycled page never
        // keeps an earlier page's face. With only one user, img1 shows the default.
        if (avatar.isNullOrEmpty()) {
            binding.img.setImageResource(R.drawable.gravatar_default)
        } else {
            ImageLoader.loadDefaultRoundAvatar(mImageView = binding.img, vipLevel = vipLevel, avatarUrl = avatar)
        }
        if (avatar1.isNullOrEmpty()) {
            binding.img1.setImageResource(R.drawable.gravatar_default)
        } else {
            ImageLoader.loadDefaultRoundAvatar(mImageView = binding.img1, vipLevel = vipLevel1, avatarUrl = avatar1)
        }
        binding.tv.text = item.ranking.toString()
    }

    override fun createViewHolder(parent: ViewGroup?, view: View): BannerViewHolder {
        return SimpleViewHolder(PrizeItemBinding.bind(view))
    }

}
