/*
 * Builds a banner-setting row and binds a BannerSettingEntity to it, with the title going to the
 * text view and the switch flag becoming the switch image's selected state. createBinding looks up
 * both children and fails fast with the missing view's resource name, checking iv_switch before
 * tv_title.
 */
package app.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.binding.BannerItemBinding
import com.noober.background.view.BLLinearLayout
import com.nw.nawa.voice.business.vip.entity.BannerSettingEntity
import app.view.ViewFinder
import com.nw.nawa.voice.R

class BannerItemDelegate : BaseBindingAdapter() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_banner_item, parent, false)
        // missingId moves to tv_title only after iv_switch is found, so the exception names the
        // first absent view.
        var missingId = R.id.iv_switch
        val switchView = ViewFinder.findChildViewById(R.id.iv_switch, view) as ImageView?
        if (switchView != null) {
            missingId = R.id.tv_title
            val titleText = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
            if (titleText != null) {
                // The layout root must be a BLLinearLayout, otherwise this cast throws
                // ClassCastException.
                return BannerItemBinding(view as BLLinearLayout, switchView, titleText)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindItem(
        binder: ViewBinding,
        position: Int,
        item: Any?
    ) {
        val binding = binder as BannerItemBinding
        // item is declared nullable, but this non-null cast throws if a null item is bound.
        val entity = item as BannerSettingEntity

        binding.titleText.text = entity.title
        // Only the selected state changes here; the image itself is not replaced.
        binding.switchView.isSelected = entity.switch
    }
}
