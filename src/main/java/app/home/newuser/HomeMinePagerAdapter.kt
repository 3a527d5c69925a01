/*
 * Supplies the three pages of a ViewPager2 for one of two host screens; which screen depends on
 * which constructor runs. Each constructor records a mode and builds three holders from
 * AdapterFactory arguments. createFragment later reads the holder picked by the tab entity's tabId
 * and casts its value to the page type that mode expects. The tab list is shared with the caller,
 * so the page count follows whatever that list holds.
 */
package app.home.newuser

import androidx.fragment.app.Fragment
import app.dispatch3.HomeFragment
import app.util.pair.SafeLazy
import app.vap.LazyFactory
import dialog.mic.AdapterFactory
import pager.FragmentAdapter

class HomeMinePagerAdapter : FragmentAdapter {
    val mode: Int
    val tabs: List<*>
    val firstFragment: SafeLazy<*>
    val secondFragment: SafeLazy<*>
    val thirdFragment: SafeLazy<*>

    /**
     * Mode 0 expects HomeTabEntity items in tabs.
     */
    constructor(homeFragment: HomeFragment, tabs: ArrayList<*>) : super(homeFragment) {
        mode = 0
        this.tabs = tabs
        firstFragment = LazyFactory.create(AdapterFactory(6))
        secondFragment = LazyFactory.create(AdapterFactory(7))
        thirdFragment = LazyFactory.create(AdapterFactory(8))
    }

    constructor(mineFragment: MineFragment, tabs: ArrayList<*>) : super(mineFragment) {
        mode = 1
        this.tabs = tabs
        firstFragment = LazyFactory.create(AdapterFactory(13))
        secondFragment = LazyFactory.create(AdapterFactory(14))
        thirdFragment = LazyFactory.create(AdapterFactory(15))
    }

    /**
     * Position i selects the entity, but its tabId, not i, picks the holder; any tabId other than
     * 0 or 1 falls to the third.
     */
    override fun createFragment(i: Int): Fragment {
        return when (mode) {
            0 -> {
                val entity = tabs[i] as app.hometab.HomeTabEntity
                when (entity.tabId) {
                    0 -> firstFragment.value as MineFragment
                    1 -> secondFragment.value as app.home.newuser.PopularPageFragment
                    else -> thirdFragment.value as NewUserFragment
                }
            }
            else -> {
                val entity = tabs[i] as com.nw.nawa.voice.business.home.entity.HomeMineTabEntity
                when (entity.tabId) {
                    0 -> firstFragment.value as app.home.HomeTabFragment
                    1 -> secondFragment.value as app.home.HomeTabFragment
                    else -> thirdFragment.value as app.home.HomeTabFragment
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> tabs.size
            else -> tabs.size
        }
    }
}
