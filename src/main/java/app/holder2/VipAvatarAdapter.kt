/*
 * Binds rows of a ranked avatar list. Positions 0 to 2 get a gold, silver or copper cup and a
 * slightly smaller avatar, and later positions hide the cup but keep its space. Each bind resizes
 * the avatar, sets its side margin for the layout direction, loads the avatar image, and shows a
 * VIP grade badge for levels above zero.
 */
package app.holder2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import app.adapter.BaseBindingAdapter
import app.image.ImageLoader
import app.util.ResourceUtils

class VipAvatarAdapter : BaseBindingAdapter() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as EffectViewHolder
        val data = item as UserInfoEntity? ?: return
        val binding = holder.binding

        // Top three means adapter positions 0, 1 and 2, so the ranking follows list order.
        val isTop3 = position in 0..2

        // Top-three avatars are 24.5dp, which leaves room for the cup. Every other avatar is 26dp.
        val size = ResourceUtils.dp2px(if (isTop3) 24.5f else 26f)
        // Works out to a 2.5dp margin.
        val margin = ResourceUtils.dp2px(3f - 0.5f)

        val imgRank = binding.imgRank
        val imgEffect = binding.imgEffect

        // INVISIBLE rather than GONE keeps the cup's space, so avatars in lower rows stay aligned
        // with the top three.
        imgRank.visibility = if (isTop3) View.VISIBLE else View.INVISIBLE

        val params = imgEffect.layoutParams as ConstraintLayout.LayoutParams
        params.width = size
        params.height = size

        // In right-to-left layouts the margin goes on the end side; otherwise it goes on the start
        // side.
        if (ResourceUtils.isRtl()) params.marginEnd = margin
        else params.marginStart = margin

        imgEffect.layoutParams = params


        // Positions after 2 set no image; their cup view stays hidden by the INVISIBLE above.
        when (position) {
            0 -> imgRank.setImageResource(R.drawable.icon_gold_cup)
            1 -> imgRank.setImageResource(R.drawable.icon_silver_cup)
            2 -> imgRank.setImageResource(R.drawable.icon_cooper_cup)
        }

        ImageLoader.loadImageWithOptions(
            data.avatar,
            imgEffect,
            giftId = data.vipInfo?.vipLevel
        )

        val avatarVipPic = binding.avatarVipPic

        // A null or zero VIP level hides the badge. Levels 1 to 8 get their own icon, and any
        // higher level, such as 9, gets bg_svip_loading.
        if (data.vipInfo?.vipLevel != null && data.vipInfo?.vipLevel!! > 0) {
            val strRes = when (data.vipInfo?.vipLevel!!) {
                1 -> R.drawable.icon_grade_vip1
                2 -> R.drawable.icon_grade_vip2
                3 -> R.drawable.icon_grade_vip3
                4 -> R.drawable.icon_grade_vip4
                5 -> R.drawable.icon_grade_vip5
                6 -> R.drawable.icon_grade_vip6
                7 -> R.drawable.icon_grade_vip7
                8 -> R.drawable.icon_grade_vip8
                else -> R.drawable.bg_svip_loading
            }
            avatarVipPic.setImageResource(strRes)
            avatarVipPic.visibility = View.VISIBLE
        } else {
            avatarVipPic.visibility = View.GONE
        }
    }

    /** 创建 ViewHolder */
    override fun createViewHolder(mContext: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType gets an EffectViewHolder.
        return EffectViewHolder(parent)
    }
}
