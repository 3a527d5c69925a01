/*
 * Binds history entries to gift rows. onCreateBinding inflates the row layout and checks its
 * required views, and onBindItem fills them with either gold or a gift image and count, depending
 * on the entry type.
 */
package app.valnoto.history

import app.binding.GiftItemBinding
import app.image.ImageLoader
import app.text.CommonUtils
import app.util2.AppUtils
import app.util.ResourceUtils
import base.BaseBindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryEntity

/**
 * Used by ValnoToTabBinder when gridMode is false.
 */
class ValnoToGiftItemBinder() : BaseBindingAdapter<GiftItemBinding, ValnoToHistoryEntity>() {

    /**
     * Checks the required views one at a time and sets id before each lookup, so a failure throws
     * an exception naming the first missing view. Two of the checked views are only tested for
     * presence and are not part of the binding.
     */
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): GiftItemBinding {
        val view = inflater.inflate(2131558788, parent, false)
        var id = 2131362337
        if ((AppUtils.findViewByIdRecursive(2131362337, view) as ImageView?) != null) {
            id = 2131362497
            val imgIcon = AppUtils.findViewByIdRecursive(2131362497, view) as ImageView?
            if (imgIcon != null) {
                id = 2131363509
                val tvValue = AppUtils.findViewByIdRecursive(2131363509, view) as TextView?
                if (tvValue != null) {
                    id = 2131363581
                    val tvId = AppUtils.findViewByIdRecursive(2131363581, view) as TextView?
                    if (tvId != null) {
                        id = 2131363644
                        val tvUserId = AppUtils.findViewByIdRecursive(2131363644, view) as TextView?
                        if (tvUserId != null) {
                            id = 2131363785
                            if ((AppUtils.findViewByIdRecursive(2131363785, view) as TextView?) != null) {
                                id = 2131363788
                                if ((AppUtils.findViewByIdRecursive(2131363788, view) as TextView?) != null) {
                                    id = 2131363809
                                    val tvDesc = AppUtils.findViewByIdRecursive(2131363809, view) as TextView?
                                    if (tvDesc != null) {
                                        return GiftItemBinding(view as ConstraintLayout, imgIcon, tvValue, tvId, tvUserId, tvDesc)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindItem(binding: GiftItemBinding, position: Int, item: ValnoToHistoryEntity) {
        val imageView = binding.imgIcon
        val numberView = binding.tvValue
        val textView = binding.tvDesc
        // Room number and nick are shown for every entry type.
        binding.tvId.text = item.roomAppNoStr.toString()
        binding.tvUserId.text = item.nick.toString()


        // Type 1 shows a fixed drawable with the gold amount. Any other type loads giftUrl into
        // the icon and shows giftNum through setTextWithNumber with an x marker.
        if (item.type == 1) {
            textView.text = ResourceUtils.getString(2131952116, null)
            imageView.setImageResource(2131231608)
            numberView.text = item.gold.toString()
        } else {
            textView.text = ResourceUtils.getString(2131952117, null)
            ImageLoader.loadScaledImage(item.giftUrl, imageView)
            CommonUtils.setTextWithNumber(item.giftNum, numberView, "x")
        }
    }
}
