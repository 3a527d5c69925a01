/*
 * Shows one VIP privilege page inside a banner. createViewHolder looks up the four required child
 * views and wraps them in a RoomViewBinding held by a VipSubTabViewHolder. bindData fills that
 * holder from a VipSubEntity: it picks an icon and a description by tagId, takes the title from
 * VipUtils, and attaches a click listener to the guard view.
 */
package app.vip

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.dialogs.VipPreviewDialog
import app.task.RoomViewBinding
import app.tracking.ViewUtils
import app.util.ResourceUtils
import app.view.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.vip.entity.VipSubEntity
import vip.VipUtils

/**
 * VIP子项适配器
 */
class VipSubItemDelegate(val callback: VipPreviewDialog) : BannerAdapter() {

    override fun getLayoutId(): Int = R.layout.layout_vip_sub_item_layout

    /**
     * Each of icon, title, desc_text and guard must be present, and the root must be a
     * BLConstraintLayout for the cast below to succeed.
     */
    override fun createViewHolder(parent: ViewGroup?, view: View): BannerViewHolder {
        val icon = ViewFinder.findChildViewById<ImageView>(R.id.icon, view)
        val title = ViewFinder.findChildViewById<TextView>(R.id.title, view)
        val binding = ViewFinder.findChildViewById<TextView>(R.id.desc_text, view)
        val guard = ViewFinder.findChildViewById<TextView>(R.id.guard, view)
        if (icon != null && title != null && binding != null && guard != null) {
            // bindData later reads these views back through the binding's queue, flag, binding and
            // guard properties, casting each to the type it needs.
            return VipSubTabViewHolder(
                RoomViewBinding(
                    view as BLConstraintLayout,
                    icon,
                    title,
                    binding,
                    guard, 4
                )
            )
        } else {
            // The exception names the first missing view in the order icon, title, desc_text,
            // guard, so a row missing both title and guard reports title.
            val missingId = if (icon == null) R.id.icon else if (title == null) R.id.title else if (binding == null) R.id.desc_text else R.id.guard
            val resourceName = view.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    override fun bindData(holder: BannerViewHolder?, data: Any?, position: Int) {
        // The cast runs before the null check, so null data returns early, but non-null data of
        // another type throws a ClassCastException; a holder that is not a VipSubTabViewHolder is
        // skipped without error.
        val entity = data as VipSubEntity?
        if (holder == null || entity == null || holder !is VipSubTabViewHolder) return
        
        val binding = holder.binding
        // tagId 1 to 29 each map to their own icon, for example 7 to vip_g07_icon; 0, negative
        // values and anything above 29 get default_icon.
        val iconRes = when (entity.tagId) {
            1 -> R.mipmap.vip_g01_icon
            2 -> R.mipmap.vip_g02_icon
            3 -> R.mipmap.vip_g03_icon
            4 -> R.mipmap.vip_g04_icon
            5 -> R.mipmap.vip_g05_icon
            6 -> R.mipmap.vip_g06_icon
            7 -> R.mipmap.vip_g07_icon
            8 -> R.mipmap.vip_g08_icon
            9 -> R.mipmap.vip_g09_icon
            10 -> R.mipmap.vip_g10_icon
            11 -> R.mipmap.vip_g11_icon
            12 -> R.mipmap.vip_g12_icon
            13 -> R.mipmap.vip_g13_icon
            14 -> R.mipmap.vip_g14_icon
            15 -> R.mipmap.vip_g15_icon
            16 -> R.mipmap.vip_g16_icon
            17 -> R.mipmap.vip_g17_icon
            18 -> R.mipmap.vip_g18_icon
            19 -> R.mipmap.vip_g19_icon
            20 -> R.mipmap.vip_g20_icon
            21 -> R.mipmap.vip_g21_icon
            22 -> R.mipmap.vip_g22_icon
            23 -> R.mipmap.vip_g23_icon
            24 -> R.mipmap.vip_g24_icon
            25 -> R.mipmap.vip_g25_icon
            26 -> R.mipmap.vip_g26_icon
            27 -> R.mipmap.vip_g27_icon
            28 -> R.mipmap.vip_g28_icon
            29 -> R.mipmap.vip_g29_icon
            else -> com.nw.nawa.voice.R.mipmap.default_icon
        }
        
        (binding.queue as ImageView).setImageResource(iconRes)
        
        // 设置标题
        (binding.flag as TextView).text = VipUtils.getVipName(entity.tagId) 
        
        // 设置描述
        (binding.binding as TextView).text = when (entity.tagId) {
            // Descriptions follow the same 1 to 29 numbering as the icons, but an unknown tagId
            // leaves the description empty instead of falling back. The title is still taken from
            // VipUtils.getVipName for that id.
            1 -> ResourceUtils.getString(R.string.vip_g01, null) // R.string.vip_g01
            2 -> ResourceUtils.getString(R.string.vip_g02, null) // R.string.vip_g02
            3 -> ResourceUtils.getString(R.string.vip_g03, null) // R.string.vip_g03
            4 -> ResourceUtils.getString(R.string.vip_g04, null) // R.string.vip_g04
            5 -> ResourceUtils.getString(R.string.vip_g05, null) // R.string.vip_g05
            6 -> ResourceUtils.getString(R.string.vip_g06, null) // R.string.vip_g06
            7 -> ResourceUtils.getString(R.string.vip_g07, null) // R.string.vip_g07
            8 -> ResourceUtils.getString(R.string.vip_g08, null) // R.string.vip_g08
            9 -> ResourceUtils.getString(R.string.vip_g09, null) // R.string.vip_g09
            10 -> ResourceUtils.getString(R.string.vip_g10, null) // R.string.vip_g10
            11 -> ResourceUtils.getString(R.string.vip_g11, null) // R.string.vip_g11
            12 -> ResourceUtils.getString(R.string.vip_g12, null) // R.string.vip_g12
            13 -> ResourceUtils.getString(R.string.vip_g13, null) // R.string.vip_g13
            14 -> ResourceUtils.getString(R.string.vip_g14, null) // R.string.vip_g14
            15 -> ResourceUtils.getString(R.string.vip_g15, null) // R.string.vip_g15
            16 -> ResourceUtils.getString(R.string.vip_g16, null) // R.string.vip_g16
            17 -> ResourceUtils.getString(R.string.vip_g17, null) // R.string.vip_g17
            18 -> ResourceUtils.getString(R.string.vip_g18, null) // R.string.vip_g18
            19 -> ResourceUtils.getString(R.string.vip_g19, null) // R.string.vip_g19
            20 -> ResourceUtils.getString(R.string.vip_g20, null) // R.string.vip_g20
            21 -> ResourceUtils.getString(R.string.vip_g21, null) // R.string.vip_g21
            22 -> ResourceUtils.getString(R.string.vip_g22, null) // R.string.vip_g22
            23 -> ResourceUtils.getString(R.string.vip_g23, null) // R.string.vip_g23
            24 -> ResourceUtils.getString(R.string.vip_g24, null) // R.string.vip_g24
            25 -> ResourceUtils.getString(R.string.vip_g25, null) // R.string.vip_g25
            26 -> ResourceUtils.getString(R.string.vip_g26, null) // R.string.vip_g26
            27 -> ResourceUtils.getString(R.string.vip_g27, null) // R.string.vip_g27
            28 -> ResourceUtils.getString(R.string.vip_g28, null) // R.string.vip_g28
            // The icon table and this table must grow together when a tag is added; otherwise an
            // id above 29 gets the default icon and an empty description.
            29 -> ResourceUtils.getString(R.string.vip_g29, null) // R.string.vip_g29
            else -> ""
        }
        
        // 设置按钮点击事件
        ViewUtils.setClickListener(binding.guard as View?, null, VipClickListener(1, this), 3)
    }


}
