/*
 * Shows one giftable package per grid cell. It inflates the cell, resolves each child view by id
 * into a GiveDaysBinding, and on bind fills the remaining-day and giftable-day texts, loads the
 * picture and shows the selection frame only when isSelect is set. Every bound value is read
 * straight from the ShopEntity, so SendTabDelegate refreshes a cell by changing daysRemaining or
 * canGiveDays on the entity and then asking for a rebind.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GiveDaysBinding
import app.image.ImageLoader
import base.BaseBindingAdapter
import com.noober.background.view.BLView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import app.util.ResourceUtils
import app.view.ViewFinder
import app.view.ViewHelper
/**
 * 购买可以赠送的天数
 */
class GiveDaysDelegate : BaseBindingAdapter<GiveDaysBinding, ShopEntity>() {

    override fun onCreateBinding(inflater: LayoutInflater, vg: ViewGroup): GiveDaysBinding {
        val view = inflater.inflate(2131558802, vg, false)
        // id always holds the id of the view about to be looked up, so when a lookup returns null
        // and leaves the run block, the error below names that exact view.
        var id = 2131362441
        run {
            val ivBg = ViewFinder.findChildViewById(2131362441, view) as ImageView? ?: return@run
            id = 2131362585
            val ivPic = ViewFinder.findChildViewById(2131362585, view) as ImageView? ?: return@run
            id = 2131362588
            // These two children are looked up only to require that they exist; they are not
            // passed to the binding.
            ViewFinder.findChildViewById(2131362588, view) as ImageView? ?: return@run
            id = 2131362708
            ViewFinder.findChildViewById(2131362708, view) as ImageView? ?: return@run
            id = 2131363523
            val tvDays = ViewFinder.findChildViewById(2131363523, view) as TextView? ?: return@run
            id = 2131363526
            val tvGiveDays = ViewFinder.findChildViewById(2131363526, view) as TextView? ?: return@run
            id = 2131363982
            val viewSelect = ViewFinder.findChildViewById(2131363982, view) as BLView? ?: return@run
            // This return leaves the whole method, so the lines after run are reached only when
            // one lookup failed.
            return GiveDaysBinding(view as ConstraintLayout, ivBg, ivPic, tvDays, tvGiveDays, viewSelect)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindItem(binding: GiveDaysBinding, position: Int, item: ShopEntity) = binding.run {
        ViewHelper.addPressEffect(ivBg)
        // The day count is passed as a string argument to a format resource, e.g. daysRemaining 30
        // fills text_vip_days with "30"; canGiveDays goes into text_send_days the same way.
        tvDays.text = ResourceUtils.getString(R.string.text_vip_days, item.daysRemaining.toString())
        ImageLoader.loadScaledImage(item.picUrl, ivPic)
        tvGiveDays.text = ResourceUtils.getString(R.string.text_send_days, item.canGiveDays.toString())
        viewSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
    }
}
