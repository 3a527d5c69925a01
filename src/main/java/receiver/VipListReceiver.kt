package receiver

import android.view.LayoutInflater
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.vip.entity.VipBuyEntity
import com.nw.nawa.voice.business.vip.entity.VipTabEntity
import vip.VipFragment

/**
 * Takes the VIP levels on sale (a list of VipBuyEntity). Kind 10 shows them on the VIP page
 * ([target]): one tab and one pager page per level 1 to 8, each with that level's offer (or none),
 * opened at the page's vipLevel.
 */
class VipListReceiver(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val fragment = target as VipFragment
        @Suppress("UNCHECKED_CAST")
        val list = p1 as List<VipBuyEntity>
        fragment.items.clear()
        fragment.items.addAll(list)
        val binding = fragment.binding ?: return Unit
        val tabs = (1..8).map { level -> VipTabEntity(level - 1, "VIP$level", list.firstOrNull { it.vipLevel == level }) }
        @Suppress("UNCHECKED_CAST")
        val adapter = fragment.tabAdapter as BaseQuickAdapter<Any, *>
        adapter.submitList(tabs)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(fragment.pageChangeCallback)
        val tabLayout = binding.tabLayout
        tabLayout.removeAllTabs()
        val inflater = LayoutInflater.from(tabLayout.context)
        for (tab in tabs) {
            val view = inflater.inflate(R.layout.item_tab, tabLayout, false)
            view.findViewById<TextView>(R.id.tabText)?.text = tab.tabName
            tabLayout.addTab(tabLayout.newTab().setCustomView(view), false)
        }
        tabLayout.addOnTabSelectedListener(fragment.tabSelectedListener)
        val page = (fragment.vipLevel - 1).coerceIn(0, tabs.size - 1)
        tabLayout.selectTab(tabLayout.getTabAt(page), true)
        binding.viewPager.setCurrentItem(page, false)
        return Unit
    }
}
