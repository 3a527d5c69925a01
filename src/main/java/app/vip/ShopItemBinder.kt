/*
 * Builds and fills the rows of a shop item list. createBinding inflates the row layout and checks
 * that each required child view exists. bindData casts the row's data to a ShopEntity and writes
 * the remaining days, a level badge and the selection icon. It also writes a description whose
 * star count and giving days are tinted.
 */
package app.vip

import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.binding.ShopItemBinding
import app.handler.StyledText
import app.util.ResourceUtils
import app.view.ViewFinder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.mall.entity.ShopEntity

/**
 * 商店项绑定器
 */
class ShopItemBinder : BaseBindingAdapter() {

    /**
     * The row is inflated with attachToRoot false so the list attaches it itself; the root must be
     * a ConstraintLayout or the cast below fails.
     */
    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = layoutInflater.inflate(R.layout.layout_shop_item, parent, false)
        val selectIcon = ViewFinder.findChildViewById<ImageView>(R.id.select_icon, view)
        val levelIcon = ViewFinder.findChildViewById<ImageView>(R.id.level_icon, view)
        val starIcon = ViewFinder.findChildViewById<ImageView>(R.id.star_icon, view)
        val descText = ViewFinder.findChildViewById<TextView>(R.id.desc_text, view)
        val daysText = ViewFinder.findChildViewById<TextView>(R.id.days_text, view)
        if (selectIcon != null && levelIcon != null && starIcon != null && descText != null && daysText != null) {
            return ShopItemBinding(
                view as ConstraintLayout,
                selectIcon,
                levelIcon,
                descText,
                daysText
            )
        } else {
            // Only the first missing view is named, in the order select, level, star, desc, days;
            // if both level_icon and desc_text are absent, the message names level_icon.
            val missingId = if (selectIcon == null) R.id.select_icon else if (levelIcon == null) R.id.level_icon else if (starIcon == null) R.id.star_icon else if (descText == null) R.id.desc_text else R.id.days_text
            val resourceName = view.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    override fun bindData(binding: ViewBinding, position: Int, data: Any) {
        val shopBinding = binding as ShopItemBinding
        val shopItem = data as ShopEntity

        // 获取实际等级（如果等级大于1，减1作为实际数量）
        val actualStarCount = if (shopItem.itemLevel > 1) {
            // For example, itemLevel 4 gives 3, while 1, 0 and negative levels pass through
            // unchanged.
            shopItem.itemLevel - 1
        } else {
            shopItem.itemLevel
        }

        shopBinding.daysText.text = ResourceUtils.getString(R.string.get_days, shopItem.daysRemaining.toString())
        // Levels 1 to 8 each pick their own badge; any other level, such as 0 or 9, falls back to
        // the default icon.
        shopBinding.levelIcon.setImageResource(when (shopItem.itemLevel) {
            1 -> R.mipmap.store_rectangle_1
            2 -> R.mipmap.store_rectangle_2
            3 -> R.mipmap.store_rectangle_3
            4 -> R.mipmap.store_rectangle_4
            5 -> R.mipmap.store_rectangle_5
            6 -> R.mipmap.store_rectangle_6
            7 -> R.mipmap.store_rectangle_7
            8 -> R.mipmap.store_rectangle_8
            else -> com.nw.nawa.voice.R.mipmap.default_vip_icon
        })

        val text = StyledText(ResourceUtils.getString(R.string.star_give_days, actualStarCount.toString(), shopItem.canGiveDays.toString()))
        val levelStr = actualStarCount.toString()
        if (!TextUtils.isEmpty(levelStr)) {
            var startIndex = 0
            // Each pass searches from just after the previous match, so every occurrence of the
            // star count in the description is tinted, including digits inside other numbers. With
            // a count of 2 and 20 giving days, the 2 in 20 is tinted as well. The loop ends when
            // indexOf returns -1.
            while (startIndex != -1) {
                startIndex = text.toString().indexOf(levelStr, startIndex)
                if (startIndex != -1) {
                    val foregroundColorSpan = ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ff)) //设置文字颜色
                    val endIndex = startIndex + levelStr.length
                    if (startIndex < endIndex) {
                        text.setSpan(foregroundColorSpan, startIndex, endIndex, text.spanFlags)
                    }
                    startIndex += levelStr.length
                }
            }
        }
        // The giving days are tinted the same way on the same text, so spans from both loops end
        // up on one string before it is set on descText.
        val canGiveDaysStr = shopItem.canGiveDays.toString()
        if (!TextUtils.isEmpty(canGiveDaysStr)) {
            var startIndex = 0
            while (startIndex != -1) {
                startIndex = text.toString().indexOf(canGiveDaysStr, startIndex)
                if (startIndex != -1) {
                    val foregroundColorSpan = ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ff))
                    val endIndex = startIndex + canGiveDaysStr.length
                    if (startIndex < endIndex) {
                        text.setSpan(foregroundColorSpan, startIndex, endIndex, text.spanFlags)
                    }
                    startIndex += canGiveDaysStr.length
                }
            }
        }
        shopBinding.descText.text = text

        // The selection icon is set on every bind, so a recycled row never keeps the state of the
        // item it showed before.
        shopBinding.selectIcon.setImageResource(if (shopItem.isSelect) R.mipmap.log_in_select else R.mipmap.log_in_normal)
    }
}
