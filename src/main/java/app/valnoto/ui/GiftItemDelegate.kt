/*
 * Draws one gift cell: its image, its coin price, and a check icon that is on only when the gift's
 * id equals selectedGiftId. createBinding looks up each required child in a fixed order and fails
 * with the name of the first one missing. The owning tab sets selectedGiftId and lastSelectedIndex
 * and then notifies rows so they redraw.
 */
package app.valnoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.GiftItemBinding
import app.image.ImageLoader
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToGiftEntity
import app.view.ViewFinder
class GiftItemDelegate : BaseBindingAdapter() {
    /**
     * Compared with giftId in bindItem, so a tab that sets 0 checks only a gift whose id is 0.
     */
    var selectedGiftId: Int = 0
    /**
     * This class only stores this value; the tab reads it to redraw the old row and then resets
     * it.
     */
    var lastSelectedIndex: Int = 0
    override fun bindItem(
        binding: ViewBinding,
        position: Int,
        item: Any,
    ) {
        binding as GiftItemBinding
        val gift = item as ValnoToGiftEntity
        with(binding) {
            ImageLoader.loadScaledImage(gift.picUrl, image)
            giftCoinText.text = gift.goldNum.toString()
            // Selection is matched by id, not position, so the check follows a gift even if the
            // list order changes.
            this.check.setImageResource(
                if (gift.giftId == selectedGiftId) R.drawable.icon_room_bag_selected else R.drawable.icon_room_bag_unselected
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.gift_item, parent, false)
        // missingId is moved forward before each lookup, so the exception names the view that was
        // not found.
        var missingId = R.id.iv_check
        val check = ViewFinder.findChildViewById(R.id.iv_check, view) as ImageView?
        if (check != null) {
            missingId = R.id.iv_frame
            // iv_frame must be present but is not kept in the binding.
            if ((ViewFinder.findChildViewById(R.id.iv_frame, view) as ImageView?) != null) {
                missingId = R.id.iv_image
                val image = ViewFinder.findChildViewById(R.id.iv_image, view) as ImageView?
                if (image != null) {
                    missingId = R.id.tv_count
                    val giftCoinText = ViewFinder.findChildViewById(R.id.tv_count, view) as TextView?
                    if (giftCoinText != null) {
                        return GiftItemBinding(view as ConstraintLayout, check, image, giftCoinText)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
