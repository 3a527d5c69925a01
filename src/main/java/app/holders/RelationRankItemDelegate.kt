/*
 * Banner adapter for relation rank cards. Each card shows a pair of users, a relation icon, an
 * icon background and a title. createViewHolder checks every required child view and packs five of
 * them, with the root layout, into an EntranceEffectPlayer inside a ResourceViewHolder.
 * bindViewHolder reads a RankEntity: it loads up to two user avatars, falling back to a default
 * head, and picks the icon, background and title by relationType.
 */
package app.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.collections.ListUtils
import app.glide.GlideRequestOptions
import app.image.GlideRequestManager
import app.image.ImageLoader
import app.room2.EntranceEffectPlayer
import app.util.ResourceUtils
import app.view.ViewFinder
import com.bumptech.glide.Glide
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.RankEntity

class RelationRankItemDelegate : BannerAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.item_rank_2
    }

    /**
     * Each lookup assigns id before it runs, so a missing view throws with the name of the first
     * view not found. cl_content and iv_bg must be present but are not kept.
     */
    override fun createViewHolder(
        parent: ViewGroup?,
        itemView: View
    ): BannerViewHolder {
        // id of the view being looked up, reported when it is missing
        var id = R.id.cl_content
        if (ViewFinder.findChildViewById(R.id.cl_content, itemView) as ConstraintLayout? != null) {
            id = R.id.iv_bg
            if (ViewFinder.findChildViewById(R.id.iv_bg, itemView) as ImageView? != null) {
                id = R.id.iv_left_avatar
                val ivLeftAvatar = ViewFinder.findChildViewById(R.id.iv_left_avatar, itemView) as ImageView?
                if (ivLeftAvatar != null) {
                    id = R.id.iv_relation
                    val ivRelation = ViewFinder.findChildViewById(R.id.iv_relation, itemView) as ImageView?
                    if (ivRelation != null) {
                        id = R.id.iv_relation_bg
                        val ivRelationBg = ViewFinder.findChildViewById(R.id.iv_relation_bg, itemView) as ImageView?
                        if (ivRelationBg != null) {
                            id = R.id.iv_right_avatar
                            val ivRightAvatar = ViewFinder.findChildViewById(R.id.iv_right_avatar, itemView) as ImageView?
                            if (ivRightAvatar != null) {
                                id = R.id.tv_title
                                val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, itemView) as TextView?
                                if (tvTitle != null) {
                                    // The item's root view must itself be a ConstraintLayout, or
                                    // this cast throws.
                                    val layout = itemView as ConstraintLayout
                                    val binding = EntranceEffectPlayer(layout,
                                        ivLeftAvatar,
                                        ivRelation,
                                        ivRelationBg,
                                        ivRightAvatar,
                                        tvTitle,
                                        1)
                                    return ResourceViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
    }

    override fun bindViewHolder(
        holder: BannerViewHolder?,
        item: Any?,
        position: Int
    ) {
        // A null holder, a null item or a holder of another type skips binding entirely.
        val data = item as RankEntity?
        if (holder == null || data == null || holder !is ResourceViewHolder) return
        // The player holds the views in the order createViewHolder passed them: frFragment the left
        // avatar, queue the relation icon, mContainer its background, mHolder the right avatar and
        // mAnimator the title.
        val binding = holder.binding
        // A null users list, or one shorter than the index, gives null here instead of throwing.
        // For example, with one user the left side gets that avatar and the right side gets null.
        var userAvatar1 = data.users?.let { ListUtils.getOrNull(0, it) }?.avatar
        var vipLevel1 = data.users?.let { ListUtils.getOrNull(0, it) }?.vipInfo?.vipLevel
        var userAvatar2 = data.users?.let { ListUtils.getOrNull(1, it) }?.avatar
        var vipLevel2 = data.users?.let { ListUtils.getOrNull(1, it) }?.vipInfo?.vipLevel

        // isNullOrEmpty treats both null and "" as missing, so either case shows the default head
        // image.
        if (!userAvatar1.isNullOrEmpty()) {
            ImageLoader.loadImageWithOptions(userAvatar1,
                (binding.frFragment as ImageView),
                vipLevel1)
        }else{
            (binding.frFragment as ImageView).setImageResource(R.mipmap.head)
        }

        // Handled the same way as the left avatar, using the second user and its VIP level.
        if (!userAvatar2.isNullOrEmpty()) {
            ImageLoader.loadImageWithOptions(userAvatar2,
                (binding.mHolder as ImageView),
                vipLevel2)
        }else{
            (binding.mHolder as ImageView).setImageResource(R.mipmap.head)
        }

        // relationType 1, 2 and 3 select icon_rank1 to icon_rank3 with backgrounds d4, d3 and d2.
        // Any other value shows icon_rank4, background d1 and the not-yet-open text.
        when (data.relationType) {
            1 -> {
                (binding.mAnimator as TextView).text = "BFF"
                // Placeholder and error use the same image, so a failed load looks the same as one
                // still loading.
                val options = GlideRequestOptions().placeholder(R.mipmap.rank_placeholder)
                    .error(R.mipmap.rank_placeholder)
                (Glide.with((binding.queue as ImageView).context) as GlideRequestManager).load(R.mipmap.icon_rank1)
                    .apply(options).into((binding.queue as ImageView))
                (binding.mContainer as ImageView).setBackgroundResource(R.mipmap.d4)
            }
            2 -> {
                (binding.mAnimator as TextView).text =  ResourceUtils.getString(R.string.SOULMATES, null)
                val options = GlideRequestOptions().placeholder(R.mipmap.rank_placeholder)
                    .error(R.mipmap.rank_placeholder)
                (Glide.with((binding.queue as ImageView).context) as GlideRequestManager).load(R.mipmap.icon_rank2)
                    .apply(options).into((binding.queue as ImageView))
                (binding.mContainer as ImageView).setBackgroundResource(R.mipmap.d3)
            }
            3 -> {
                (binding.mAnimator as TextView).text = ResourceUtils.getString(R.string.BESTIES, null)
                val options = GlideRequestOptions().placeholder(R.mipmap.rank_placeholder)
                    .error(R.mipmap.rank_placeholder)
                (Glide.with((binding.queue as ImageView).context) as GlideRequestManager).load(R.mipmap.icon_rank3)
                    .apply(options).into((binding.queue as ImageView))
                (binding.mContainer as ImageView).setBackgroundResource(R.mipmap.d2)
            }
            else -> {
                (binding.mAnimator as TextView).text = ResourceUtils.getString(R.string.Not_yet_open, null)
                val options = GlideRequestOptions().placeholder(R.mipmap.rank_placeholder)
                    .error(R.mipmap.rank_placeholder)
                (Glide.with((binding.queue as ImageView).context) as GlideRequestManager).load(R.mipmap.icon_rank4)
                    .apply(options).into((binding.queue as ImageView))
                (binding.mContainer as ImageView).setBackgroundResource(R.mipmap.d1)
            }
        }



    }

}
