package app.action

import android.view.View
import app.adapter.BaseBindingAdapter
import app.country.CountryListAdapter
import app.country.CountrySelectDialog
import app.home.HomeRegion
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.event.EventUpdateHomeCountry
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO
import com.nw.nawa.voice.database.entity.CountryDBEntity
import region.RegionItemAdapter
import region.RegionPageAdapter

/**
 * Row clicks of the pickers' lists; [kind] picks the list, [target] is its adapter and [arg] its
 * host. 17: a country of the country picker goes to the picker's callback, which then closes.
 * 28: a region of the region picker becomes the home region, is announced with
 * EventUpdateHomeCountry, and the picker closes. A position with no item does nothing.
 */
class ItemClickAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : BaseBindingAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        when (kind) {
            17 -> {
                val countries = target as CountryListAdapter
                val dialog = arg as CountrySelectDialog
                val country = countries.getItem(position) as CountryDBEntity?
                if (country != null) {
                    dialog.callback?.invoke(country)
                    dialog.close()
                }
            }
            28 -> {
                val regions = target as RegionItemAdapter
                val page = arg as RegionPageAdapter
                val region = regions.getItem(position) as RegionInfoVO?
                if (region != null) {
                    // The home region is set before the event is posted and before the picker
                    // closes.
                    HomeRegion.selected = region
                    LiveEventBus.get(EventUpdateHomeCountry::class.java).post(EventUpdateHomeCountry(region))
                    page.dialog.close()
                }
            }
            else -> throw IllegalStateException("ItemClickAction: unknown kind $kind")
        }
    }
}
