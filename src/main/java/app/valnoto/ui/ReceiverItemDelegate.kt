/*
 * Draws one receiver row: avatar, nickname, and either a coin amount or a gift image with its
 * count. bindItem picks the branch from receiver.type. createBinding finds the four child views in
 * a fixed order and throws with the resource name of the first one missing.
 */
package app.valnoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.ReceiverItemBinding
import app.image.ImageLoader
import app.text.CommonUtils
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToReceiverEntity
import app.view.ViewFinder
class ReceiverItemDelegate : BaseBindingAdapter() {
    override fun bindItem(
        binding: ViewBinding,
        position: Int,
        item: Any,
    ) {
        binding as ReceiverItemBinding
        val receiver = item as ValnoToReceiverEntity
        val img = binding.giftImage
        val text = binding.countText
        // The avatar uses the placeholder loader, while the gift image below uses the scaled
        // loader.
        ImageLoader.loadPlaceholderImage(receiver.avatar, binding.avatar)
        binding.nick.text = receiver.nick
        // Only type 1 shows the fixed gold icon and gold number; every other value, including 0,
        // takes the gift branch.
        if (receiver.type == 1) {
            img.setImageResource(R.drawable.icon_room_bag_gold)
            text.text = receiver.gold.toString()
        } else {
            ImageLoader.loadScaledImage( receiver.giftUrl, img)
            // Only the gift count is passed with the "x" prefix; the coin amount above is shown as
            // a bare number.
            CommonUtils.setTextWithNumber(
                receiver.giftNum,
                text,
                prefix = "x",
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.receiver_item, parent, false)
        // missingId is moved forward before each lookup, so the exception names the view that was
        // not found.
        var missingId = R.id.iv_avatar
        val avatar = ViewFinder.findChildViewById(R.id.iv_avatar, view) as ImageView?
        if (avatar != null) {
            missingId = R.id.iv_image
            val giftImage = ViewFinder.findChildViewById(R.id.iv_image, view) as ImageView?
            if (giftImage != null) {
                missingId = R.id.tv_count
                val countText = ViewFinder.findChildViewById(R.id.tv_count, view) as TextView?
                if (countText != null) {
                    missingId = R.id.tv_nick
                    val nick = ViewFinder.findChildViewById(R.id.tv_nick, view) as TextView?
                    if (nick != null) {
                        // The root must be a LinearLayout, or this cast throws instead of the
                        // missing-view error.
                        return ReceiverItemBinding(view as LinearLayout, avatar, giftImage, countText, nick)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
