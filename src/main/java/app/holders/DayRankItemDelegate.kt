/*
 * Binds one banner page of a ranking board. item.type 1, 2 or 3 picks the title string and a
 * bundled image, which Glide loads center-cropped with 8dp rounded corners. The board's first
 * three entries fill the three avatar slots. Each entry goes to the slot of its rank, or to its
 * position plus one when rank is null, and its avatar loads through ImageLoader with its VIP
 * level. createViewHolder builds a LayoutViewHolder over DalvoTecItemBinding, and a holder of any
 * other type leaves the page unbound.
 */
package app.holders

import android.view.View
import android.view.ViewGroup
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.util.ResourceUtils
import app.dispatch2.DalvoTecItemBinding
import transform.CenterCropTransform
import transform.CornerTransformation
import app.image.GlideRequestManager
import app.glide.GlideRequestOptions
import app.image.ImageLoader
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.Glide
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.DayRankUIEntity

/**
 * <pre>
 * Describe:日榜、周榜、月榜
 * </pre>
 */
class DayRankItemDelegate : BannerAdapter() {
    override fun getLayoutId(): Int = R.layout.room_bg_item
    override fun bindViewHolder(holder: BannerViewHolder?, data: Any?, position: Int) {
        val item = data as DayRankUIEntity?
        if (holder == null || item == null) return
        val simpleViewHolder = holder as? LayoutViewHolder ?: return
        val binding = simpleViewHolder.binding
        // A type other than 1, 2 or 3 leaves the title and icon as the recycled view last showed
        // them.
        when (item.type) {
            1 -> {
                binding.tvTitle.text = ResourceUtils.getString(R.string.pk_92, null)
                // The placeholder and error drawables match the loaded one, so the icon shows that
                // drawable whether or not the load succeeds.
                val options = GlideRequestOptions.bitmapTransform(
                    MultiTransformation(CenterCropTransform(), CornerTransformation(ResourceUtils.dp2px(8f)))
                ).placeholder(R.drawable.rank_month).error(R.drawable.rank_month)
                (Glide.with(binding.imgIcon.context) as GlideRequestManager).load(R.drawable.rank_month)
                    .apply(options).into(binding.imgIcon)
            }

            2 -> {
                binding.tvTitle.text = ResourceUtils.getString(R.string.pk_90, null)
                val options = GlideRequestOptions.bitmapTransform(
                    MultiTransformation(CenterCropTransform(), CornerTransformation(ResourceUtils.dp2px(8f)))
                ).placeholder(R.drawable.rank_di).error(R.drawable.rank_di)
                (Glide.with(binding.imgIcon.context) as GlideRequestManager).load(R.drawable.rank_di)
                    .apply(options).into(binding.imgIcon)
            }

            3 -> {
                binding.tvTitle.text = ResourceUtils.getString(R.string.pk_91, null)
                val options = GlideRequestOptions.bitmapTransform(
                    MultiTransformation(CenterCropTransform(), CornerTransformation(ResourceUtils.dp2px(8f)))
                ).placeholder(R.drawable.rank_week).error(R.drawable.rank_week)
                (Glide.with(binding.imgIcon.context) as GlideRequestManager).load(R.drawable.rank_week)
                    .apply(options).into(binding.imgIcon)
            }
        }
        // All three slots start with the default avatar. A missing entry is skipped, so its
        // fallback never replaces a real avatar.
        binding.img1.setImageResource(R.drawable.gravatar_default)
        binding.img2.setImageResource(R.drawable.gravatar_default)
        binding.img3.setImageResource(R.drawable.gravatar_default)
        // Only the first three entries of dayRankListEntity are read; any further entries are
        // ignored.
        for (i in 0 until 3) {
            // A null list or a null entry at this index is skipped, and its slot keeps the default
            // avatar set above.
            val data = item.dayRankListEntity?.getOrNull(i) ?: continue
            // When rank is null, the list position stands in for it, so the entry at index 1 fills
            // img2. A rank outside 1 to 3 matches no branch and is dropped. When two entries share
            // a rank, the later one overwrites the slot.
            val ranking = data?.rank ?: (1 + i)
            val avatar = data?.avatar
            val vipLevel = data?.vipInfo?.vipLevel
            when (ranking) {
                1 -> {
                    // An entry whose avatar is empty shows the default image rather than loading a
                    // URL.
                    if (avatar.isNullOrEmpty()) {
                        binding.img1.setImageResource(R.drawable.gravatar_default)
                    } else {
                        ImageLoader.loadDefaultRoundAvatar(
                            mImageView = binding.img1,
                            vipLevel = vipLevel,
                            avatarUrl = avatar
                        )
                    }
                }

                2 -> {
                    if (avatar.isNullOrEmpty()) {
                        binding.img2.setImageResource(R.drawable.gravatar_default)
                    } else {
                        ImageLoader.loadDefaultRoundAvatar(
                            mImageView = binding.img2,
                            vipLevel = vipLevel,
                            avatarUrl = avatar
                        )
                    }
                }

                3 -> {
                    if (avatar.isNullOrEmpty()) {
                        binding.img3.setImageResource(R.drawable.gravatar_default)
                    } else {
                        ImageLoader.loadDefaultRoundAvatar(
                            mImageView = binding.img3,
                            vipLevel = vipLevel,
                            avatarUrl = avatar
                        )
                    }
                }
            }
        }

    }

    override fun createViewHolder(parent: ViewGroup?, view: View): BannerViewHolder {
        return LayoutViewHolder(DalvoTecItemBinding.bind(view))
    }

}
