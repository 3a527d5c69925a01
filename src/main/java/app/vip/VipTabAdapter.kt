/*
 * Binds one full-page VIP tier card per list item. n creates a VipTabViewHolder, and l fills it
 * from a VipTabEntity with tier images chosen by tabId, a top offset below the status bar, an
 * animation, days and price rows, and a two-tab TabLayout linked to a ViewPager2. A holder can be
 * bound again, so two weak maps remember the listeners attached to each view and let the old ones
 * be removed first.
 */
package app.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.WeakHashMap
import app.dispatch.PageSelectRunnable
import app.taltenor.TabSwitchAction
import app.music.scan.ClickHandler
import pag.PagLoader
import app.tracking.ViewUtils
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.vip.entity.VipSubTabEntity
import com.nw.nawa.voice.business.vip.entity.VipTabEntity
import vip.VipFragment

/**
 * VIP标签适配器
 */
class VipTabAdapter(val viewModel: VipFragment) : k2.k<Any, androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Keys are held weakly, so an entry goes away once its view is collected; the value is the
     * listener last added to that TabLayout.
     */
    private val tabListeners = WeakHashMap<View, TabSwitchAction>()
    private val pageCallbacks = WeakHashMap<ViewPager2, TabPageChangeListener>()

    override fun n(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VipTabViewHolder(parent)
    }

    override fun l(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        val viewHolder = holder as VipTabViewHolder
        // A null entity returns at once and leaves the views as an earlier bind left them.
        val entity = data as VipTabEntity? ?: return
        val binding = viewHolder.binding
        
        // 设置标签图标
        val iconRes = when (entity.tabId) {
            // tabIds 0 to 6 have their own icon, while 7 and any other value share vip_icon_8; the
            // background tables below follow the same rule.
            0 -> com.nw.nawa.voice.R.mipmap.vip_icon_1
            1 -> com.nw.nawa.voice.R.mipmap.vip_icon_2
            2 -> com.nw.nawa.voice.R.mipmap.vip_icon_3
            3 -> com.nw.nawa.voice.R.mipmap.vip_icon_4
            4 -> com.nw.nawa.voice.R.mipmap.vip_icon_5
            5 -> com.nw.nawa.voice.R.mipmap.vip_icon_6
            6 -> com.nw.nawa.voice.R.mipmap.vip_icon_7
            else -> com.nw.nawa.voice.R.mipmap.vip_icon_8
        }
        binding.avatar.setImageResource(iconRes)

        // 设置分隔线颜色
        binding.childView.setBackgroundColor(ResourceUtils.getColor(if (entity.tabId < 5) R.color.color_3d_66 else R.color.color_66_66))

        // 设置背景
        val backgroundRes = when (entity.tabId) {
            0 -> R.mipmap.vip_background_1
            1 -> R.mipmap.vip_background_2
            2 -> R.mipmap.vip_background_3
            3 -> R.mipmap.vip_background_4
            4 -> R.mipmap.vip_background_5
            5 -> R.mipmap.vip_background_6
            6 -> R.mipmap.vip_background_7
            else -> R.mipmap.vip_background_8
        }
        (binding.cancelButton as ImageView).setImageResource(backgroundRes)

        // 设置标签背景
        val tabBgResId = when (entity.tabId) {
            0 -> R.mipmap.vip_tab_background_1
            1 -> R.mipmap.vip_tab_background_2
            2 -> R.mipmap.vip_tab_background_3
            3 -> R.mipmap.vip_tab_background_4
            4 -> R.mipmap.vip_tab_background_5
            5 -> R.mipmap.vip_tab_background_6
            6 -> R.mipmap.vip_tab_background_7
            else -> R.mipmap.vip_tab_background_8
        }
        
        // 设置标签位置
        val isStatusBarHeight = viewModel.getMainActivity()?.statusBarHeight ?: 0
        // For example, a 72px status bar plus 360px from dp2px gives a top margin of 432px; with
        // no main activity the status bar counts as 0.
        val topOffset = isStatusBarHeight + ResourceUtils.dp2px(120f)
        val params = binding.confirmButton.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topOffset
        binding.confirmButton.layoutParams = params

        (binding.confirmButton as ImageView).setImageResource(tabBgResId)
        
        // 设置标签文字
        val tabTextResId = when (entity.tabId) {
            // Unlike the other tables, this one has its own image for tabId 7 and uses
            // default_vip_icon for anything else.
            0 -> R.mipmap.vip_name_1
            1 -> R.mipmap.vip_name_2
            2 -> R.mipmap.vip_name_3
            3 -> R.mipmap.vip_name_4
            4 -> R.mipmap.vip_name_5
            5 -> R.mipmap.vip_name_6
            6 -> R.mipmap.vip_name_7
            7 -> R.mipmap.vip_name_8
            else -> com.nw.nawa.voice.R.mipmap.default_vip_icon
        }
        binding.image2705.setImageResource(tabTextResId)
        
        // 设置动画
        val pagUrl = when (entity.tabId) {
            0 -> "https://cdn.vip-assets.example/assert/pag/vip_tag_1.pag"
            1 -> "https://cdn.vip-assets.example/assert/pag/vip_tag_2.pag"
            2 -> "https://cdn.vip-assets.example/assert/pag/vip_tag_3.pag"
            3 -> "https://cdn.vip-assets.example/assert/pag/vip_tag_4.pag"
            4 -> "https://cdn.vip-assets.example/assert/pag/vip_tag_5.pag"
            5 -> "https://cdn.vip-assets.example/assert/pag/vip_tag_6.pag"
            6 -> "https://cdn.vip-assets.example/assert/pag/vip_tag_7.pag"
            else -> "https://cdn.vip-assets.example/assert/pag/vip_tag_8.pag"
        }
        PagLoader.load(binding.pAGView, pagUrl, null, 12)
        
        // 设置使用天数
        val useDays = entity.vipBuyEntity?.useDays ?: 0
        // A positive useDays shows the remaining days; 0, a negative value or a missing
        // vipBuyEntity shows the usage days text, and the same test later picks renew or buy.
        binding.text3525.text =  if (useDays > 0) {
            ResourceUtils.getString(R.string.vip_remaining, useDays.toString())
        } else {
            ResourceUtils.getString(R.string.vip_usage_days, null)
        }
        
        // 设置价格
        if (entity.tabId >= 6) {
            // From tabId 6 upward the price row is hidden and the alternate row takes clicks.
            // Below 6 the price row shows goldNum and days, and its button is handled by
            // ClickHandler.
            binding.linearLayout.visibility = View.GONE
            binding.linearLayout2870.visibility = View.VISIBLE
            ViewUtils.setClickListener(binding.linearLayout2870, null, VipClickListener(0, entity), 3)
        } else {
            binding.linearLayout.visibility = View.VISIBLE
            binding.linearLayout2870.visibility = View.GONE
            binding.expText.text = entity.vipBuyEntity?.goldNum.toString()
            binding.text3689.text =  ResourceUtils.getString(R.string.valid_days, entity.vipBuyEntity?.days.toString())
            binding.attentionView.text =  if (useDays > 0) {
                ResourceUtils.getString(R.string.renew, null)
            } else {
                ResourceUtils.getString(R.string.buy, null)
            }
            ViewUtils.setClickListener(binding.attentionView, null, ClickHandler(3, this, entity), 3)
        }
        
        // 设置子标签
        val subTabs: MutableList<VipSubTabEntity> = ArrayList()
        // A new delegate and list are made on every bind, so each card's pager shows pages for its
        // own tabId.
        val adapter: VipSubTabDelegate = VipSubTabDelegate(entity.tabId)
        
        val tabId = entity.tabId
        subTabs.clear()
        val armor = ResourceUtils.getString(R.string.armor, null)
        subTabs.add(VipSubTabEntity(0, armor, tabId))
        val privilege = ResourceUtils.getString(R.string.privilege, null)
        subTabs.add(VipSubTabEntity(1, privilege, tabId))
        
        // 初始化 TabLayout
        binding.tabLayout.removeAllTabs()
        // The tabs were removed just above, so a rebind does not add a second pair. The first tab
        // is drawn selected, with its own color and a visible underline, and the second is drawn
        // unselected.
        subTabs.forEachIndexed { index, subTab ->
            val tab = binding.tabLayout.newTab()
            val customView = LayoutInflater.from(g()).inflate(R.layout.layout_vip_sub_tab, null)

            if (customView != null) {
                when (index) {
                    // The first tab gets 20dp of right padding and the second 20dp of left
                    // padding, which puts space between the two labels.
                    0 -> customView.setPadding(0, 0, ResourceUtils.dp2px(20f), 0)
                    1 -> customView.setPadding(ResourceUtils.dp2px(20f), 0, 0, 0)
                }
                
                val titleText = customView.findViewById<TextView>(R.id.title_text)
                if (titleText != null) {
                    titleText.setTextColor(ResourceUtils.getColor(if (index == 0) R.color.color_20_16 else R.color.color_ce_9f))
                    val name = subTab.tabName
                    val info: String = if (index == 0) {
                        "(7/7)"
                    } else {
                        // The second tab reads size out of 21: tabId 3 gives (8/21), and tabId 7
                        // or any unknown id gives (21/21).
                        val size = when (tabId) {
                            0 -> 3
                            1 -> 3
                            2 -> 5
                            3 -> 8
                            4 -> 13
                            5 -> 17
                            6 -> 20
                            else -> 21
                        }
                        "($size/21)"
                    }

                    titleText.text = ("$name\n$info")
                }
                
                val underlineView = customView.findViewById<View>(R.id.underline_view)
                underlineView?.setVisibility(if (index == 0) View.VISIBLE else View.INVISIBLE)
            }
            
            tab.setCustomView(customView)
            tab.tag = subTab.tabId
            binding.tabLayout.addTab(tab)
        }
        // Removing the listener stored for this TabLayout before adding the new one keeps a
        // rebound card from running several listeners on one tab change.
        tabListeners[binding.tabLayout]?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        val tabListener = TabSwitchAction(9, binding.viewPager24012)
        tabListeners[binding.tabLayout] = tabListener
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        binding.viewPager24012.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pageCallbacks[binding.viewPager24012]?.let { binding.viewPager24012.unregisterOnPageChangeCallback(it) }
        val pageCallback = TabPageChangeListener(binding.tabLayout)
        pageCallbacks[binding.viewPager24012] = pageCallback
        binding.viewPager24012.registerOnPageChangeCallback(pageCallback)
        // The adapter is attached before the list is submitted, and the page selection is posted
        // so it runs after this bind has finished.
        binding.viewPager24012.adapter = adapter
        adapter.submitList(subTabs)
        binding.viewPager24012.post(PageSelectRunnable(binding.viewPager24012, 19))
    }

}
