/*
 * Binds one gift per grid cell. A full bind fills every view of the cell from a GiftEntity, and a
 * payload bind changes only the part that a GiftPayloadEntity names. Each full bind sets every
 * view to shown or hidden, because cells are reused and would otherwise keep the previous gift's
 * badges or animation. Payload types 1 to 5 cover selection, purse count, level icon, gift image
 * and agency badge, and GiftTabDelegate sends types 1, 4 and 5. The agency mapping lives in the
 * companion so both bind paths draw it the same way.
 */
package app.task2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.ImageLoader
import app.text.CommonUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.content.entity.GiftPayloadEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity

/**
 * Holds no state of its own: items, the click listener and the empty view all live in
 * BaseBindingAdapter, and a, b and setEmpty forward to them.
 */
class GiftListAdapter : BaseBindingAdapter() {
    /** The gifts shown (items, under the name GiftTabAdapter uses). */
    @Suppress("UNCHECKED_CAST")
    val a: MutableList<GiftEntity> get() = items as MutableList<GiftEntity>

    /** Shows the empty view when there is nothing to show (the search found no gift). */
    fun setEmpty(empty: Boolean) = setEmptyViewEnable(empty)

    /** The row-click listener, under the name GiftTabAdapter uses. */
    var b: OnItemClickListener?
        get() = itemClickListener
        set(value) { setOnItemClickListener(value) }


    override fun bindItem(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {

        // The cast assumes every holder came from createItemViewHolder. A null item returns before
        // any view is touched, so the cell keeps whatever it showed before.
        val holder = viewHolder as SingleItemViewHolder
        val giftEntity = item as GiftEntity?
            ?: return
        val binding = holder.binding

        val giftIconView =
            binding.giftImage

        val memberIconView =
            binding.memberIcon
        // Hidden up front so that only the else branch of the subtype switch below has to show it.
        // The svip subtype and the five pair subtypes leave it hidden.
        memberIconView.visibility = View.GONE

        val svipTagView =
            binding.svipIcon

        val purseText =
            binding.purseText




        val subTypeMarker =


            binding.subTypeIcon


        // The gift image is reloaded on every full bind. Payload type 4 loads into the same view
        // with the same bg_multicolor20 argument.
        ImageLoader.loadScaledImage(
            giftEntity.giftUrl,
            giftIconView,
            R.drawable.bg_multicolor20
        )




        binding.nameText.text = giftEntity.giftName
        val goldPriceText =
            binding.goldPriceText
        goldPriceText.text =
            giftEntity.goldPrice.toString()
        // The selected background and the breathing animation below follow isSelect together, and
        // payload type 1 repeats this pair.
        binding.selectedBg.visibility =
            if (giftEntity.isSelect) View.VISIBLE else View.GONE

        // Animate the icon while the gift is selected
        if (giftEntity.isSelect) {
            // With repeatCount set to INFINITE the animation never ends by itself. The else branch
            // must therefore clear it, or a reused cell showing an unselected gift would keep
            // pulsing.
            val breathingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_breath_alpha)
            breathingAnim.repeatCount = Animation.INFINITE
            giftIconView.startAnimation(breathingAnim)
        } else {
            giftIconView.clearAnimation()
        }


        // For userGiftPurseNum 5 this shows "x 5". At 0 or below the text is still set, but the
        // next statement hides the view.
        purseText.text =
            "x ${giftEntity.userGiftPurseNum}"

        purseText.visibility =
            if (giftEntity.userGiftPurseNum > 0) View.VISIBLE else View.GONE



        val levelIconView =
            binding.levelIcon


        if (giftEntity.customLevel > 0) {

            // Levels 1 to 4 map to ic_lv1 to ic_lv4, and any higher value, such as 7, falls back
            // to ic_gift_default_svip. Payload type 3 uses the same table.
            val resId = when (giftEntity.customLevel) {
                1 -> R.drawable.ic_lv1
                2 -> R.drawable.ic_lv2
                3 -> R.drawable.ic_lv3
                4 -> R.drawable.ic_lv4
                else -> R.drawable.ic_gift_default_svip
            }

            levelIconView.setImageResource(resId)
            levelIconView.visibility = View.VISIBLE

        } else {

            levelIconView.visibility =
                View.GONE
        }




        val agencyIconView =
            binding.agencyIcon

        bindAgencyLevel(agencyIconView, giftEntity.agencyLevel)




        val giftIconUrls = giftEntity.giftIconUrls


        val tagContainer =
            binding.tagLayout


        // A null or empty list hides the whole tag strip and leaves the single tags as they were.
        // Otherwise each tag is shown when its token is in the list: for example, ["music",
        // "combo"] shows only the music and combo tags. The strip stays visible even when no token
        // matches.
        if (giftIconUrls.isNullOrEmpty()) {

            tagContainer.visibility = View.GONE

        } else {

            binding.musicTag.visibility =
                if (giftIconUrls.contains("music"))
                    View.VISIBLE else View.GONE

            binding.threeTag.visibility =
                if (giftIconUrls.contains("three"))
                    View.VISIBLE else View.GONE

            binding.fullServerTag.visibility =
                if (giftIconUrls.contains("full_server"))
                    View.VISIBLE else View.GONE

            binding.comboTag.visibility =
                if (giftIconUrls.contains("combo"))
                    View.VISIBLE else View.GONE

            binding.effectTag.visibility =
                if (giftIconUrls.contains("effect"))
                    View.VISIBLE else View.GONE

            tagContainer.visibility = View.VISIBLE
        }




        // Each subtype check sets visibility both ways, so a reused cell drops the previous gift's
        // upgrade or svip tag.
        binding.upgradeTag.visibility =
            if (giftEntity.giftSubType == "upgrade_gift")
                View.VISIBLE else View.GONE

        svipTagView.visibility =
            if (giftEntity.giftSubType == "svip")
                View.VISIBLE
            else
                View.GONE



        // Only the marker's visibility is set here. Its image comes from the switch below, which
        // has a branch for each of these five subtypes.
        subTypeMarker.visibility =
            when (giftEntity.giftSubType) {

                "trouble_maker",
                "cp",
                "bff",
                "homie",
                "soulmate" -> View.VISIBLE

                else ->  View.GONE
            }





        // Exactly one branch runs per subtype. Pair subtypes set the marker image, svip sets the
        // svip tag image, and every other subtype, upgrade_gift included, decides the member icon.
        when (giftEntity.giftSubType) {

            "cp" -> {

                subTypeMarker.setImageResource(R.drawable.ic_cp_flag)

            }

            "bff" -> {
                subTypeMarker.setImageResource(R.drawable.ic_bff_flag)
            }

            "homie" -> {
                subTypeMarker.setImageResource(R.drawable.ic_homie_flag)
            }

            "soulmate" -> {
                subTypeMarker.setImageResource(R.drawable.ic_soulmate__flag)
            }

            "trouble_maker" -> {
                subTypeMarker.setImageResource(R.drawable.trouble_flag)
            }

            "svip" -> {

                // vipLimit 1 to 6 picks svip1_tag to svip6_tag. Any other value, such as 0 or 7,
                // falls back to svip1_tag rather than hiding the tag.
                val svipLevelRes = when (giftEntity.vipLimit) {

                    1 -> R.drawable.svip1_tag
                    2 -> R.drawable.svip2_tag
                    3 -> R.drawable.svip3_tag
                    4 -> R.drawable.svip4_tag
                    5 -> R.drawable.svip5_tag
                    6 -> R.drawable.svip6_tag

                    else ->  R.drawable.svip1_tag


                }

                svipTagView.setImageResource(svipLevelRes)
            }

            else -> {
                // A member level picture URL takes priority; vipLimit chooses a local drawable
                // only when there is no URL.
                if (!giftEntity.memberLevelPic.isNullOrEmpty()) {
                    ImageLoader.loadScaledImage(
                        giftEntity.memberLevelPic,
                        memberIconView
                    )
                    memberIconView.visibility = View.VISIBLE

                } else {
                    if (giftEntity.vipLimit > 0) {
                        // This table runs to 8: vipLimit 3 gives tag_svip3, and vipLimit 9 gives
                        // ic_gift_default_svip.
                        val vipResId = when (giftEntity.vipLimit) {
                            1 -> R.drawable.tag_svip1
                            2 -> R.drawable.tag_svip2
                            3 -> R.drawable.tag_svip3
                            4 -> R.drawable.tag_svip4
                            5 -> R.drawable.tag_svip5
                            6 -> R.drawable.tag_svip6
                            7 -> R.drawable.tag_svip7
                            8 -> R.drawable.tag_svip8
                            else -> R.drawable.ic_gift_default_svip
                        }
                        memberIconView.setImageResource(vipResId)
                        memberIconView.visibility = View.VISIBLE
                    } else {
                        memberIconView.visibility = View.GONE
                    }

                }
            }
        }

    }

    /**
     * Applies each GiftPayloadEntity, in order, to the current cell, taking all new values from
     * the payload rather than the item. Other payload objects and unknown updateType values are
     * skipped, and an empty payload list changes nothing here.
     */
    override fun bindWithPayloads(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {


        val holder = viewHolder as SingleItemViewHolder
        item as GiftEntity?
            ?: return

        if ( payloads.isEmpty())
            return

        val binding = holder.binding


        payloads.forEach { payload ->

            if (payload !is GiftPayloadEntity)
                return@forEach

            when (payload.updateType) {

                // Selection toggle: the same background and animation rule as the full bind,
                // driven by payload.isSelect instead of the entity.
                1 -> {

                    binding.selectedBg.visibility =
                        if (payload.isSelect)
                            View.VISIBLE
                        else
                            View.GONE

                    val iconImageView = binding.giftImage
                    if (payload.isSelect) {
                        val breathingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_breath_alpha)
                        breathingAnim.repeatCount = Animation.INFINITE
                        iconImageView.startAnimation(breathingAnim)
                    } else {
                        iconImageView.clearAnimation()
                    }
                }

                2 -> {

                    // The count is written through CommonUtils with the "x " prefix and hidden
                    // when leftCount is 0 or negative.
                    CommonUtils.setTextWithNumber(
                        payload.leftCount,
                        binding.purseText,
                        "x "
                    )


                    binding.purseText.visibility =
                        if (payload.leftCount > 0)
                            View.VISIBLE
                        else
                            View.GONE
                }

                3 -> {


                    val levelIconView = binding.levelIcon

                    if (payload.customLevel > 0) {
                        val resId = when (payload.customLevel) {
                            1 -> R.drawable.ic_lv1
                            2 -> R.drawable.ic_lv2
                            3 -> R.drawable.ic_lv3
                            4 -> R.drawable.ic_lv4
                            else -> R.drawable.ic_gift_default_svip
                        }
                        levelIconView.setImageResource(resId)
                        levelIconView.visibility = View.VISIBLE
                    } else {
                        levelIconView.visibility = View.GONE
                    }
                }

                4 -> {

                    // An empty picUrl keeps the current image. GiftTabDelegate sends an empty
                    // string when the level gift has no picture.
                    if (payload.picUrl.isNotEmpty()) {
                        ImageLoader.loadScaledImage(
                            payload.picUrl,
                            binding.giftImage,
                            R.drawable.bg_multicolor20
                        )
                    }
                }

                5 ->

                    bindAgencyLevel(binding.agencyIcon, payload.agencyLevel)

            }
        }
    }

    override fun createItemViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same SingleItemViewHolder.
        return SingleItemViewHolder(parent)
    }

    companion object {

        // Shows the agency level badge; hidden when the level is not positive
        @JvmStatic
        fun bindAgencyLevel(
            imageView: ImageView,
            level: Int
        ) {

            if (level > 0) {

                // Levels 1 to 4 map to pic_1 to pic_4; anything higher, such as 6, shows
                // ic_gift_default_svip.
                val resIdLevel = when (level) {
                    1 -> R.drawable.pic_1
                    2 -> R.drawable.pic_2
                    3 -> R.drawable.pic_3
                    4 -> R.drawable.pic_4
                    else -> R.drawable.ic_gift_default_svip
                }

                imageView.setImageResource(resIdLevel)
                imageView.visibility = View.VISIBLE

            } else {
                imageView.visibility = View.GONE
            }
        }
    }
}
