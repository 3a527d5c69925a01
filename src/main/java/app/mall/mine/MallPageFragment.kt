/*
 * Shows the mall as four tabs over a ViewPager2 of MallSecondFragment pages. onCreate reads
 * fatherPage from the arguments before onViewCreated builds the tabs and pages. Each page receives
 * fatherPage together with its index, 0 to 3. Tab selections reach tabSelectListener and page
 * swipes reach pageChangeCallback, and both listeners hold this fragment.
 */
package app.mall.mine

import com.nw.nawa.voice.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.CoinPagerBinding
import app.dispatch.PageSelectRunnable
import app.taltenor.TabSwitchAction
import app.mall.mine.MallSecondFragment
import app.util.ResourceUtils
import app.ui.base.BindingFragment
import app.ui.base.FragmentPageAdapter
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.business.mall.entity.MallPageTabEntity

/**
 * 商城
 */
class MallPageFragment : BindingFragment<CoinPagerBinding>() {
    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also returns 0 when the key is
     * missing.
     */
    var fatherPage: Int = 0
    /**
     * Both listeners are built once per fragment instance, and onViewCreated registers them on the
     * tab layout and the pager.
     */
    val tabSelectListener = TabSwitchAction(6, this)
    val pageChangeCallback = PageChangeCallback(this)

    override fun getLogTag(): String = "PageMallF"

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout._w_res_mall_fragment_item, null, false)
            // Set to the id whose lookup failed; for example, when tab_layout is found but
            // vp_commodity is not, the message reports vp_commodity.
            var missingId: Int
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, R.id.tab_layout)
        if (tabLayout != null) {
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.vp_commodity)
            if (viewPager != null) {
                return CoinPagerBinding(root as ConstraintLayout, tabLayout, viewPager)
            }
            missingId = R.id.vp_commodity
        } else missingId = R.id.tab_layout
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fatherPage = it.getInt("fatherPage")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            val tabLayout = binding.tabLayout

            // 标签列表
            val tabEntries = ArrayList<MallPageTabEntity>()
            tabEntries += MallPageTabEntity(
                0,
                ResourceUtils.getString(R.string.mall_vip_privilege, null)
            )
            tabEntries += MallPageTabEntity(
                1,
                ResourceUtils.getString(R.string.mall_shop, null)
            )
            tabEntries += MallPageTabEntity(
                2,
                ResourceUtils.getString(R.string.mall_light_effect, null)
            )
            tabEntries += MallPageTabEntity(
                3,
                ResourceUtils.getString(R.string.mall_vip_gift, null)
            )

            // Clearing before adding keeps the number of tabs equal to the four entries in
            // tabEntries.
            tabLayout.removeAllTabs()
            tabEntries.forEachIndexed { index, entity ->
                val tab = tabLayout.newTab()
                val tabView = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout._w_res_room_gift_tab_item, null)

                tabView?.findViewById<TextView>(R.id.tabText)?.apply {
                    // Tab 0 starts styled as selected, with the theme colour and a visible
                    // indicator; the other tabs use text2 and a hidden indicator.
                    setTextColor(ResourceUtils.getColor(if (index == 0) R.color.theme else R.color.text2))
                    text = entity.tabName
                }
                tabView?.findViewById<View>(R.id.tabIndicator)?.visibility =
                    if (index == 0) View.VISIBLE else View.INVISIBLE

                tab.setCustomView(tabView)
                // The tag is the list index, which equals the entity's id and the page index used
                // below.
                tab.setTag(index)
                tabLayout.addTab(tab)
            }

            tabLayout.addOnTabSelectedListener(tabSelectListener)
        }

        // Pages must stay in the same order as the tabs, because both are addressed by the same
        // index from 0 to 3.
        val gfSending = MallSecondFragment.newInstance(fatherPage, 0)
        val gfMine = MallSecondFragment.newInstance(fatherPage, 1)
        val gfSjz = MallSecondFragment.newInstance(fatherPage, 2)
        val gfPrize = MallSecondFragment.newInstance(fatherPage, 3)
        val fragments = arrayListOf<app.ui.base.BaseFragment>(
            gfSending,
            gfMine,
            gfSjz,
            gfPrize,
        )

        val adapter = FragmentPageAdapter(this, fragments)

            binding?.let { binding ->
                val viewPager = binding.vpCommodity
                viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                viewPager.registerOnPageChangeCallback(pageChangeCallback)
                viewPager.adapter = adapter
                // Keeps up to two pages on each side of the current one alive; for example, on
                // page 0, pages 1 and 2 are kept.
                viewPager.offscreenPageLimit = 2
                // Posting defers the page selection until after the pager has been laid out with
                // its adapter.
                viewPager.post(PageSelectRunnable(viewPager, 17))
            }
    }
}
