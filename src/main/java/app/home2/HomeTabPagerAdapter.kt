/*
 * Supplies the pages of a two-tab fragment pager for one of two hosts. The NewUserFragment
 * constructor sets variant 0 and expects HomeNewTabEntity tabs. The PopularPageFragment
 * constructor sets variant 1 and expects HomePopularTabEntity tabs. Each constructor fills
 * primaryTab and secondaryTab with lazies from its own factories, and createFragment sends tabId 0
 * to primaryTab and any other tabId to secondaryTab.
 */
package app.home2

import androidx.fragment.app.Fragment
import app.chat.dialog.ObjectFactory
import app.home.newuser.NewUserFragment
import app.home.newuser.PopularPageFragment
import app.home3.CountryHomeFragment
import app.home3.HotHomeFragment
import pager.FragmentAdapter
import app.util.pair.SafeLazy
import app.vap.LazyFactory
import com.nw.nawa.voice.business.home.entity.HomeNewTabEntity
import com.nw.nawa.voice.business.home.entity.HomePopularTabEntity
import dialog.mic.AdapterFactory

class HomeTabPagerAdapter : FragmentAdapter {
    val variant: Int
    val tabs: List<*>
    val primaryTab: SafeLazy<*>
    val secondaryTab: SafeLazy<*>

    constructor(
        fragment: NewUserFragment,
        list: ArrayList<*>
    ) : super(fragment) {
        this.variant = 0
        this.tabs = list
        this.primaryTab = LazyFactory.create(AdapterFactory(25))
        this.secondaryTab = LazyFactory.create(AdapterFactory(26))
    }

    constructor(
        fragment: PopularPageFragment,
        list: ArrayList<*>
    ) : super(fragment) {
        this.variant = 1
        this.tabs = list
        this.primaryTab = LazyFactory.create(ObjectFactory(10))
        this.secondaryTab = LazyFactory.create(ObjectFactory(11))
    }

    /**
     * Every element of tabs must be the variant's entity type, or the cast throws. For example, in
     * variant 0 with tab ids [0, 5], position 0 returns the HomeNewFragment and position 1 the
     * NewCountryFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (variant) {
            0 -> {
                val tab = tabs[position] as HomeNewTabEntity
                when (tab.tabId) {
                    0 -> primaryTab.value as HomeNewFragment
                    else -> secondaryTab.value as NewCountryFragment
                }
            }
            else -> {
                val tab = tabs[position] as HomePopularTabEntity
                when (tab.tabId) {
                    0 -> primaryTab.value as HotHomeFragment
                    else -> secondaryTab.value as CountryHomeFragment
                }
            }
        }
    }

    /**
     * Both variants report the tab list size, so the page count always equals the number of tabs
     * passed in.
     */
    override fun getItemCount(): Int {
        return when (variant) {
            0 -> tabs.size
            else -> tabs.size
        }
    }
}
