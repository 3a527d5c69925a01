/*
 * Draggable emoji popup whose tabs and pages both come from EmojiStore.emojiTabs, copied into tabs
 * and submitted to an EmojiAdapter inside a ViewPager2. Each tab gets a custom view with an icon,
 * an optional room-level or VIP-level badge image, an extra iv_color image shown when the current
 * level is below the tab's requirement, and an underline. Tab taps move the pager through
 * tabClickListener. Page changes select the matching tab and move the underline through
 * pageListener. A room level update rebinds every page.
 */
package app.chat.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.binding.MyEmojiDialogBinding
import app.emoji.EmojiAdapter
import host.HostActivity
import app.image.ImageLoader
import app.room.callback.EmojiStore
import app.room.callback.RoomStateManager
import app.ui.base.BaseDragPopup
import app.session.UserSession
import app.view.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.EmojiTabEntity
import com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate

/**
 * 自定义-表情弹窗&表情包功能相关
 */
class MyEmojiDialog(activity: HostActivity) : BaseDragPopup<MyEmojiDialogBinding>(activity) {

    override fun setupDialog() {
        super.setupDialog()

        //监听房间等级更新
        LiveEventBus.get(EventRoomLevelUpdate::class.java).observe(this) {
            // Only the pages are rebound; the tab badges and iv_color states built below stay as
            // first computed.
            vpAdapter.notifyDataSetChanged()
        }

        mViewBinding?.apply {
            //tab标签
            tabLayout.run {
                val dataTabs = tabs
                // Clearing before addAll stops a repeated setup from duplicating entries. tabs is
                // a separate list, so later changes to EmojiStore.emojiTabs are not seen until
                // setup runs again.
                dataTabs.clear()
                dataTabs.addAll(EmojiStore.emojiTabs)

                removeAllTabs()
                dataTabs.forEachIndexed { index, tab ->
                    val tb = newTab()
                    val view = LayoutInflater.from(this@MyEmojiDialog.context).inflate(R.layout.vp_emoji_tab_img, null)
                    if (view != null) {
                        val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
                        val ivLevel = view.findViewById<ImageView>(R.id.iv_level)
                        val ivColor = view.findViewById<ImageView>(R.id.iv_color)
                        ImageLoader.loadScaledImage(tab.tabImg, ivIcon)
                        // Both markers start hidden, and at most one badge kind is shown: a
                        // room-level picture takes priority over a VIP-level picture.
                        ivLevel!!.visibility = View.GONE
                        ivColor!!.visibility = View.GONE
                        if (!tab.roomLevelPic.isNullOrEmpty()) {
                            ImageLoader.loadScaledImage(tab.roomLevelPic, ivLevel)
                            ivLevel.visibility = View.VISIBLE
                            // With no room info the level counts as 0. A tab needing room level 3
                            // then shows iv_color (0 < 3), and hides it once the room is at level
                            // 3 or above.
                            val curRoomLevel = RoomStateManager.roomInfo?.roomLevel ?: 0
                            ivColor.visibility = if (curRoomLevel < tab.roomLevel) View.VISIBLE else View.GONE
                        } else if (!tab.vipLevelPic.isNullOrEmpty()) {
                            ImageLoader.loadScaledImage(tab.vipLevelPic, ivLevel)
                            ivLevel.visibility = View.VISIBLE
                            val vipLevel = UserSession.getVipLevel()
                            // Same rule for VIP: a user at VIP 2 sees iv_color on a tab requiring
                            // vipLevel 5.
                            ivColor.visibility = if (vipLevel < tab.vipLevel) View.VISIBLE else View.GONE
                        }
                        view.findViewById<View>(R.id.v_line)?.run {
                            // The first underline goes only to DEFAULT_TAB; pageListener moves it
                            // afterwards.
                            visibility = if (index == DEFAULT_TAB) {
                                View.VISIBLE
                            } else {
                                View.INVISIBLE
                            }
                        }
                    }
                    tb.setCustomView(view)
                    // The tab id is the list index, which tabClickListener uses as the page
                    // position.
                    tb.id = index
                    this@run.addTab(tb)
                }
                addOnTabSelectedListener(tabClickListener)
            }

            //内容页
            vp.run {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                registerOnPageChangeCallback(pageListener)
                adapter = vpAdapter
                vpAdapter.submitList(tabs)
                // Posted to the pager's message queue, so the jump runs after this setup pass has
                // returned.
                post { setCurrentItem(DEFAULT_TAB, false) }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.my_emoji_dialog

    /**
     * Same lookup as in MessageDialog: tab layout first, then pager. The exception names the view
     * whose lookup failed.
     */
    override fun getViewBinding(): MyEmojiDialogBinding {
            val implView = popupImplView
            var id = R.id.tl
            val layout = ViewFinder.findChildViewById(R.id.tl, implView) as TabLayout?
            if (layout != null) {
                id = R.id.vp
                val pager = ViewFinder.findChildViewById(R.id.vp, implView) as ViewPager2?
                if (pager != null) {
                    return MyEmojiDialogBinding(implView as BLConstraintLayout, layout, pager)
                }
            }
            val resourceName = implView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    override fun getLogTag(): String = "MyEmojiDialog"

    companion object {
        const val DEFAULT_TAB = 0
    }

    private val vpAdapter: EmojiAdapter by lazy { EmojiAdapter() }

    val tabs = mutableListOf<EmojiTabEntity>()

    /**
     * Reselecting the current tab does nothing; the tab id is used directly as the page index.
     */
    private val tabClickListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            mViewBinding?.vp?.setCurrentItem(tab.id, false)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mViewBinding?.tabLayout?.run {
                // select() may trigger tabClickListener, which sets the same page again without
                // animation.
                getTabAt(position)?.select()
                //只显示当前页的下划线
                for (index in 0 until tabCount) {
                    getTabAt(index)?.customView?.findViewById<View>(R.id.v_line)?.visibility =
                        if (index == position) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }
}
