package app.svip2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter.BaseBindingAdapter
import app.binding.SelectYearItemBinding
import app.util.ResourceUtils
import app.view.ViewFinder
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.business.svip.entity.SelectYearEntity
import com.nw.nawa.voice.R

class SelectYearAdapter: BaseBindingAdapter() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = inflater.inflate(2131558862, parent, false)
        val yearText = ViewFinder.findChildViewById(R.id.select_year_year_text, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363885)
            )
        return SelectYearItemBinding(view as FrameLayout, yearText)
    }


    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
            binding as SelectYearItemBinding
            item as SelectYearEntity
            binding.yearText.apply {
                text = item.year
                setTextColor((if (item.isSelect) ResourceUtils.getColor(2131099967) else ResourceUtils.getColor(2131099904)))
                setBackgroundColor((if (item.isSelect) ResourceUtils.getColor(2131099873) else ResourceUtils.getColor(2131100081)))
            }
    }
}
