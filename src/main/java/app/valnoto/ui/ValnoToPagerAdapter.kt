package app.valnoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.taltenor.ValnoToDialog
import base.BaseItemBinder
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToTabEntity

/**
 * The pages of the lucky bag dialog, one per tab: the coin tab (two columns of coin amounts) and
 * the gift tab (four columns of gifts). A change payload (the bag config) goes to the page's
 * updatePayload.
 */
class ValnoToPagerAdapter(dialog: ValnoToDialog) : RecyclerView.Adapter<ValnoToPagerAdapter.PageHolder>() {
    private val coinPage = TwoColumnTabDelegate(dialog)
    private val giftPage = FourColumnTabDelegate(dialog)
    private val tabs = ArrayList<ValnoToTabEntity>()

    class PageHolder(val binding: ViewBinding, val type: Int) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<ValnoToTabEntity>) {
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    private fun binderFor(type: Int): BaseItemBinder =
        if (type == ValnoToTabEntity.PAGE_COIN) coinPage else giftPage

    override fun getItemViewType(position: Int): Int = tabs[position].tabId

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(binderFor(viewType).createBinding(LayoutInflater.from(parent.context), parent), viewType)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        binderFor(holder.type).bindItem(holder.binding, position, tabs[position])
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        for (payload in payloads) {
            binderFor(holder.type).updatePayload(holder.binding, tabs[position], payload)
        }
    }
}
