package app.home.newuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.FragmentPopularPageBinding
import app.dialog.preview.ViewClickDispatcher
import app.home2.HomeTabPagerAdapter
import app.medal.TabStyleBinder
import app.state.TypeHelper
import app.ui.base.BindingFragment
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomePopularTabEntity
import com.nw.nawa.voice.business.home.event.EventUpdateHomeCountry
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import prefs.PreferenceStore
import region.RegionDialog
import androidx.viewpager2.widget.ViewPager2

/**
 * The "popular" page of the home screen: the hot rooms and the rooms of the chosen country over
 * two tabs, with a switch between the grid and the list layout. Tapping the country tab again opens
 * the region picker ([regionDialog]).
 */
class PopularPageFragment : BindingFragment<FragmentPopularPageBinding>() {
    /** The banners shown at the top; a tap on one opens its link. */
    val pageList: MutableList<Any?> = ArrayList()

    /** The region picker while it is open. */
    var regionDialog: RegionDialog? = null

    val tabEntities: ArrayList<HomePopularTabEntity> = ArrayList()
    val tabSelectedListener: TabStyleBinder = TabStyleBinder(19, this)
    val pageChangeCallback: TabLayoutSyncListener = TabLayoutSyncListener(this)

    override fun getLogTag(): String = "PopularF"

    override fun createBinding(inflater: LayoutInflater): ViewBinding = FragmentPopularPageBinding.inflate(inflater, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        tabEntities.clear()
        tabEntities.add(HomePopularTabEntity(HomePopularTabEntity.TAB_HOT, ResourceUtils.getString(R.string.s2_popular)))
        tabEntities.add(HomePopularTabEntity(HomePopularTabEntity.TAB_COUNTRY, ResourceUtils.getString(R.string.home_tab_country)))

        val tabLayout = binding.tabLayout
        fillHomeTabs(tabLayout, tabEntities.map { it.tabName })
        tabLayout.addOnTabSelectedListener(tabSelectedListener)

        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(pageChangeCallback)
            adapter = HomeTabPagerAdapter(this@PopularPageFragment, tabEntities)
            setCurrentItem(0, false)
        }

        // The layout switch shows the layout a tap turns to, and flips the stored one.
        val horizontal = PreferenceStore.getStore().getBoolean("IS_HOME_MENU_HORIZONTAL", false)
        binding.ivLayoutSwitch.setImageResource(if (horizontal) R.drawable.ic_home_vertical else R.drawable.ic_home_horizontal)
        binding.ivLayoutSwitch.setOnClickListener(ViewClickDispatcher(24, binding))

        // The region of the signed-in user names the country tab until another one is picked, also when the user
        // loads after this page was made; a region picked in the region picker names it from then on.
        // The picker's "Any" entry (regionId CODE_ALL) has no code: the tab reads "Any" then.
        val showRegion = {
            val region = TypeHelper.regionInfo
            (if (region?.regionId == RegionInfoVO.CODE_ALL) ResourceUtils.getString(R.string.any) else region?.simpleCode)?.let { code ->
                tabLayout.getTabAt(HomePopularTabEntity.TAB_COUNTRY)?.customView?.findViewById<TextView>(R.id.tv_content)?.text = code
            }
        }
        showRegion()
        LiveEventBus.get(EventOnMyUserInfoChange::class.java).observe(viewLifecycleOwner) { showRegion() }
        LiveEventBus.get(EventUpdateHomeCountry::class.java).observe(viewLifecycleOwner) { showRegion() }
    }
}
