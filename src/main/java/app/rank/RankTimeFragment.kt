/*
 * Shows a rank screen with three time-range tabs, each backed by a child fragment in a ViewPager2,
 * and a header showing the current region. onCreate reads the fragment arguments into parentTag
 * and fromRoom. onViewCreated then uses both to build the tabs and pages, so the arguments must be
 * set before the fragment is created. Tab selections go to regionHandler and page changes go to
 * pageChangeCallback. Clicks and region-change events are wired in observeEvents.
 */
package app.rank

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.ChatTabBinding
import app.dialog.preview.ViewClickDispatcher
import app.dialogs.NavClickListener
import app.dispatch.PageSelectRunnable
import app.image.ImageLoader
import app.medal.EventObserver
import app.medal.TabStyleBinder
import app.region.RegionConfig
import app.session.UserSession
import app.ui.base.BaseFragment
import app.ui.base.BindingFragment
import app.ui.base.FragmentPageAdapter
import app.util.ResourceUtils
import app.util2.AppUtils
import app.utils.CommonUtils
import app.view.setDebouncedClick
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.apprank.entity.RankTimeTabEntity
import com.nw.nawa.voice.business.apprank.event.EventRegionIdChange
import app.view.ViewFinder

class RankTimeFragment : BindingFragment<ChatTabBinding>() {

    /**
     * Read from the "isFromRoom" argument. When it is true, the top layout is hidden, and the flag
     * is passed to every page fragment.
     */
    var fromRoom: Boolean = false

    override fun getLogTag() = "RankTimeF"

    /**
     * Read from the "fartherTag" argument and passed as the first value to each page fragment
     * factory call; it is 0 when the argument is absent.
     */
    var parentTag = 0

    override fun createBinding(
        inflater: LayoutInflater
    ): ChatTabBinding {
        // The layout is inflated with no parent, so its root becomes the binding root; that root
        // must be a ConstraintLayout or the cast below fails.
        val root = inflater.inflate(2131558676, null, false)
        // 逐个查找必需的子 View，缺失时抛出异常
        var missingId = 2131362292
        val regionImage = ViewFinder.findChildViewById(R.id.region_image, root) as ImageView?
        if (regionImage != null) {
            missingId = 2131362601
            val actionIcon = ViewFinder.findChildViewById(R.id.action_icon, root) as ImageView?
            if (actionIcon != null) {
                missingId = 2131362692
                val header = ViewFinder.findChildViewById(R.id.header, root) as ImageView?
                if (header != null) {
                    missingId = 2131362863
                    val topLayout = ViewFinder.findChildViewById(R.id.top_layout, root) as LinearLayout?
                    if (topLayout != null) {
                        missingId = 2131363386
                        val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, root) as TabLayout?
                        if (tabLayout != null) {
                            missingId = 2131363467
                            val regionName = ViewFinder.findChildViewById(R.id.region_name, root) as TextView?
                            if (regionName != null) {
                                missingId = 2131364012
                                val viewPager = ViewFinder.findChildViewById(R.id.view_pager, root) as ViewPager2?
                                if (viewPager != null) {
                                    // All seven children were found, so they are passed in the
                                    // order the binding constructor expects.
                                    return ChatTabBinding(
                                        root as ConstraintLayout, regionImage, actionIcon, header, topLayout,
                                        tabLayout, regionName, viewPager
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Does nothing while the binding is null. Calling it again after a region change repaints the
     * icon and text from the current user data.
     */
    fun refreshRegionInfo() {
        binding?.let {
            val regionImage: ImageView = it.regionImage
            val regionName: TextView = it.regionName
            // 索引为 -1 时显示全球默认图标和文字
            if (RegionConfig.regionId == -1) {
                regionImage.setImageResource(R.drawable.ic_global)
                regionName.text = ResourceUtils.getString(R.string.string_240322112130_CNcH, null)
            } else {
                // A regionId other than -1 takes both the image URL and the code from the
                // signed-in user's region info.
                ImageLoader.loadScaledImage(
                    UserSession.currentUser?.regionInfoVO?.imgFileUrl, regionImage
                )
                // If the user or the region info is null, toString on the null code yields the
                // text "null".
                regionName.text = UserSession.currentUser?.regionInfoVO?.simpleCode.toString()
            }
        }
    }


    /**
     * Created together with the fragment and registered as the tab-selected listener in
     * onViewCreated; it receives the fragment itself.
     */
    val regionHandler: TabStyleBinder = TabStyleBinder(14, this)

    /**
     * Requires a non-null binding. Tying the bus observer to viewLifecycleOwner stops delivery
     * when the view is destroyed, even though the fragment itself lives on.
     */
    override fun observeEvents() {
        binding?.let {
            it.topLayout.setDebouncedClick(listener = ViewClickDispatcher(14, it))
            it.actionIcon.setDebouncedClick(listener = NavClickListener(14))

            LiveEventBus.get(EventRegionIdChange::class.java)
                .observe(viewLifecycleOwner,
                    EventObserver(14, this))
        }
    }

    /**
     * getInt and getBoolean return 0 and false for missing keys, so absent arguments leave the
     * defaults unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            parentTag = it.getInt("fartherTag")
            fromRoom = it.getBoolean("isFromRoom")
        }
    }

    /**
     * Builds the tabs, the pages and the pager, then fills the region header; every step is
     * skipped if the binding is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding?.let { chatTabBinding ->

            chatTabBinding.topLayout.visibility = if (fromRoom) View.GONE else View.VISIBLE
            
            adjustTopMargin(chatTabBinding.header, 50f)

            // 初始化 TabLayout
            val tabLayout = chatTabBinding.tabLayout
            // The tab ids 0, 1 and 2 follow the same order as the three page fragments built
            // below, so a tab position equals its page position.
            val tabEntities = arrayListOf<RankTimeTabEntity>(
                RankTimeTabEntity(
                    tabId = 0, tabName = ResourceUtils.getString(R.string.string_240328160911_iULJ, null)
                ),
                RankTimeTabEntity(
                    tabId = 1, tabName = ResourceUtils.getString(R.string.string_240625031348_ITPk, null)
                ),
                RankTimeTabEntity(
                    tabId = 2, tabName = ResourceUtils.getString(R.string.string_240404210500_7vmp, null)
                )
            )


            // Clearing first guarantees exactly three tabs, whatever the layout or an earlier view
            // creation left behind.
            tabLayout.removeAllTabs()
            tabEntities.forEachIndexed { index, tabEntity ->
                // 创建新的 Tab
                val rankTimeName = tabLayout.newTab()
                // Inflating without a parent means the root's XML layout parameters are not
                // applied to the tab view.
                val result = LayoutInflater.from(context).inflate(R.layout.item_tab_basename, null)
                result?.let { container ->
                    container.findViewById<TextView>(R.id.tv_tab_title)?.apply {
                        setTextColor(
                            ResourceUtils.getColor(
                                if (index == 0) {
                                    R.color.black
                                } else {
                                    R.color.white_alpha_60
                                }
                            )
                        )
                        setTypeface(null, if (index == 0) Typeface.BOLD else Typeface.NORMAL)
                        setBackgroundResource(if (index == 0) R.drawable.base_radius_24_114755 else R.drawable.base_radius_24_ffff)
                        text = tabEntity.tabName
                    }
                }

                rankTimeName.customView = result
                // The tag keeps the tab's index, which matches the page index.
                rankTimeName.tag = index

                // 添加到 TabLayout
                tabLayout.addTab(rankTimeName)
            }

            // 添加 TabOnTabSelectedListener
            tabLayout.addOnTabSelectedListener(regionHandler)

            // 初始化 Fragment 列表
            val pages = ArrayList<BaseFragment>().apply {
                // The second value is the page index, 0 to 2, matching the tab order above.
                add(CommonUtils.newFragmentWithTags(parentTag, 0, fromRoom))
                add(CommonUtils.newFragmentWithTags(parentTag, 1, fromRoom))
                add(CommonUtils.newFragmentWithTags(parentTag, 2, fromRoom))
            }

            val pagerAdapter = FragmentPageAdapter(this, pages)
            // 设置 ViewPager 和适配器
            binding?.viewPager?.let { vpClubMedal ->
                vpClubMedal.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The callback is registered before the adapter is set, so it is already in place
                // when the first page is attached.
                vpClubMedal.registerOnPageChangeCallback(pageChangeCallback)
                vpClubMedal.adapter = pagerAdapter
                // Posting runs the runnable after the pending layout pass, once the adapter has
                // pages to select from.
                vpClubMedal.post(PageSelectRunnable(vpClubMedal, 8))
            }

            // Filling the region header last means each newly created view shows the current
            // region.
            refreshRegionInfo()

        }
    }

    /**
     * A property initializer, so it exists from construction onward, well before onViewCreated
     * registers it.
     */
    val pageChangeCallback: ChatTabPageListener = ChatTabPageListener(this)
}
