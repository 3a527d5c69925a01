/*
 * Renders one region cell of the grid. A regionId of -1 shows the any icon with a localized label,
 * while any other region shows its loaded image and simpleCode. The item's isSelect flag drives
 * the selected state and the text color.
 */
package region

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.BaseBindingAdapter
import app.binding.RegionItemBinding
import androidx.viewbinding.ViewBinding
import app.image.ImageLoader
import app.util.res.color
import app.util.res.string
import app.view.ViewFinder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO

class RegionItemAdapter : BaseBindingAdapter() {

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Passing the parent with attachToRoot false gives the root layout params from the list
        // while leaving attachment to RecyclerView.
        val view = inflater.inflate(R.layout.region_item, parent, false)
        val ivAny: ImageView = requireChild(view, R.id.iv_any)
        val ivIcon: ImageView = requireChild(view, R.id.iv_icon)
        val tvName: TextView = requireChild(view, R.id.tv_name)
        return RegionItemBinding(view as LinearLayout, ivAny, ivIcon, tvName)
    }

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        val mBinding = binding as RegionItemBinding
        // Throws if the item is null or not a RegionInfoVO.
        val data = item as RegionInfoVO
        val iconIv = mBinding.ivIcon
        val text = mBinding.tvName
        val anyIv = mBinding.ivAny
        // -1 marks the any entry, which hides the region image.
        if (data.regionId==-1) {
            anyIv.visibility = View.VISIBLE
            iconIv.visibility =View.GONE
            text.text=R.string.any.string(null)
        }
        else{
            anyIv .visibility = View.GONE
            iconIv.visibility =View.VISIBLE
            ImageLoader.loadImage(data.imgFileUrl, iconIv)
            text.text=data.simpleCode.toString()
        }
        // Selection is applied after both branches and every visibility is set on each bind, so a
        // recycled cell never keeps the previous item's state; isSelect true gives white text,
        // false gives grey.
        anyIv.isSelected = data.isSelect
        mBinding.rootView.isSelected=data.isSelect
        text.setTextColor(if (data.isSelect) R.color.col_ffffff.color() else R.color.col_999999.color())
    }

    // 查找必需的子View，缺失时抛出带资源名的异常
    private fun <T : View> requireChild(rootView: View, id: Int): T {
        @Suppress("UNCHECKED_CAST")
        val child = ViewFinder.findChildViewById(id, rootView) as T?
        return child ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
    }
}
