/*
 * Binds bill entries to BillViewHolder rows and supplies the date grouping that BillDecorationItem
 * reads. Each entry's createTime is formatted twice: with dateFormat for the group label and with
 * dateTimeFormat for the row's own timestamp. Two neighbouring positions share a group when their
 * labels are equal. billType selects the row's fixed primary image, and hideEmptyClick has to be
 * set before setEmptyView to remove taps from the empty view.
 */
package app.bill.ui

import app.util.DateFormatUtil
import app.util.ResourceUtils

import app.factory.ObjectFactory
import app.image.ImageLoader
import app.util.pair.SafeLazy
import app.vap.LazyFactory

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nw.nawa.voice.business.bill.entity.BillEntity

import java.text.SimpleDateFormat

import app.adapter.BaseBindingAdapter

class BillItemAdapter(private val billType: Int) : BaseBindingAdapter() {
    private val dateFormat: SafeLazy<SimpleDateFormat> =
        LazyFactory.lazyOf { ObjectFactory(27).invoke() as SimpleDateFormat }
    private val dateTimeFormat: SafeLazy<SimpleDateFormat> =
        LazyFactory.lazyOf { ObjectFactory(28).invoke() as SimpleDateFormat }

    /**
     * Positions outside the list, including -1, give an empty string instead of throwing; every
     * item is cast to BillEntity, so any other item type fails here.
     */
    fun getDateLabel(pos: Int): String {
        if (items.size > pos && pos > -1) {
            val item = items[pos] as BillEntity
            return DateFormatUtil.format(item.createTime, dateFormat.value)
        }
        return ""
    }

    // A position starts a new group when its date label differs from the previous one.
    fun isHeaderPosition(pos: Int): Boolean {
        // Each call formats two entries' dates, and the decoration calls this for every attached
        // child on each draw.
        return if (pos == 0) true else getDateLabel(pos) != getDateLabel(pos - 1)
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val viewHolder = holder as BillViewHolder
        // A null item returns early and leaves the holder's views as they were last bound.
        val item = item as BillEntity?
        if (item == null) return

        val binding = viewHolder.binding
        val iconUrl = item.icon
        val imageView = binding.secondaryImage as ImageView
        val valueTextView = binding.tertiaryView as TextView
        val titleView = binding.titleText as TextView

        // The icon is loaded from the entry's URL, while the primary image below is a fixed
        // resource chosen by billType.
        ImageLoader.loadScaledImage(iconUrl, imageView)
        (binding.primaryImage as ImageView).setImageResource(
            when (billType) {
                2 -> 2131231253
                3 -> 2131231231
                else -> 2131231608
            }
        )
        val labelView = binding.footerView as TextView
        labelView.text = item.billName

        titleView.text = item.billDesc
        // An empty description hides the title view instead of leaving a blank line.
        titleView.visibility = if (item.billDesc.length > 0) VISIBLE else GONE
        valueTextView.text = item.changeNumValue
        // changeType 1 selects one color, and every other value selects the other.
        valueTextView.setTextColor(ResourceUtils.getColor(
            if (item.changeType == 1) 2131099963 else 2131100048
        ))

        val dateView = binding.subtitleText as TextView
        dateView.text = DateFormatUtil.format(item.createTime, dateTimeFormat.value)

        val dividerView = binding.extraView as View
        // The divider follows each entry's isShowLine flag.
        dividerView.visibility = if (item.isShowLine) VISIBLE else GONE
    }

    /** When set, the empty view takes no taps: the page reloads through its own button instead. */
    var hideEmptyClick = false

    override fun setEmptyView(view: View?) {
        // The flag is read only here, so setting it after the empty view was passed in has no
        // effect on that view.
        if (hideEmptyClick && view != null) {
            view.setOnClickListener(null)
            view.isClickable = false
        }
        super.setEmptyView(view)
    }

    override fun onCreateItemHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every viewType gets the same holder type.
        return BillViewHolder(parent)
    }
}
