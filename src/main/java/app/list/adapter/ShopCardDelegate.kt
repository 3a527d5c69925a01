/*
 * Shows one purchasable package card. It inflates the card, requires each child view by id, and on
 * bind fills the days text, picture, price line and selection frame from a ShopEntity. showDays,
 * fixed at construction, picks whether the card shows remaining days or the package's effective
 * time. mode, which can change at any time, decides together with shopDesc whether the coin price
 * or the description is shown. A Boolean payload toggles only the selection frame, so a selection
 * change does not reload the picture.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShopCardBinding
import app.image.ImageLoader
import base.BaseBindingAdapter
import com.noober.background.view.BLView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import app.util.ResourceUtils
import app.view.ViewFinder
import app.view.ViewHelper
/**
 * 套餐项
 */
class ShopCardDelegate(
    val showDays: Boolean
) : BaseBindingAdapter<ShopCardBinding, ShopEntity>() {

    /**
     * Read only by onBindItem when showDays is false: 0 forces the coin price, and any other value
     * shows shopDesc when it is present. A change shows on the next full bind.
     */
    var mode = 0

    override fun onCreateBinding(inflater: LayoutInflater, vg: ViewGroup): ShopCardBinding {
        val view = inflater.inflate(2131558799, vg, false)
        // Holds the id of the current lookup, so the exception after run names the missing view.
        var id = 2131362420
        run {
            val ivCoin = ViewFinder.findChildViewById(2131362420, view) as ImageView? ?: return@run
            id = 2131362441
            val ivBg = ViewFinder.findChildViewById(2131362441, view) as ImageView? ?: return@run
            id = 2131362585
            val ivPic = ViewFinder.findChildViewById(2131362585, view) as ImageView? ?: return@run
            id = 2131362588
            // These two children are checked for presence only and are not passed to the binding.
            ViewFinder.findChildViewById(2131362588, view) as ImageView? ?: return@run
            id = 2131362708
            ViewFinder.findChildViewById(2131362708, view) as ImageView? ?: return@run
            id = 2131363499
            val tvPrice = ViewFinder.findChildViewById(2131363499, view) as TextView? ?: return@run
            id = 2131363523
            val tvDays = ViewFinder.findChildViewById(2131363523, view) as TextView? ?: return@run
            id = 2131363982
            val viewSelect = ViewFinder.findChildViewById(2131363982, view) as BLView? ?: return@run
            return ShopCardBinding(view as ConstraintLayout, ivCoin, ivBg, ivPic, tvPrice, tvDays, viewSelect)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindItem(binding: ShopCardBinding, position: Int, item: ShopEntity) = binding.run {
        ViewHelper.addPressEffect(ivBg)
        tvDays.text = ResourceUtils.getString(
            R.string.text_vip_days,
            (if (showDays) item.daysRemaining else item.effectiveTime).toString()
        )
        ImageLoader.loadScaledImage(item.picUrl, ivPic)
        // Worked cases: showDays true with a non-empty shopDesc shows the description; showDays
        // false with mode 0 shows the coin price even when shopDesc is set; mode 1 with an empty
        // shopDesc falls back to the coin price.
        val isLongTime = if(showDays) item.shopDesc.isNullOrEmpty() else mode == 0 || item.shopDesc.isNullOrEmpty()
        ivCoin.visibility = if (isLongTime) View.VISIBLE else View.GONE
        // The coin icon and the gold price appear together, and both give way when the description
        // is shown instead.
        tvPrice.text = if(isLongTime) item.goldPrice.toString() else item.shopDesc
        viewSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
    }

    override fun onBindPayload(binding: ShopCardBinding, position: Int, item: ShopEntity, payload: Any) = binding.run {
        // Payloads of any other type are ignored, leaving the card unchanged.
        if (payload is Boolean) {
            viewSelect.visibility = if (payload) View.VISIBLE else View.GONE
        }
    }
}
