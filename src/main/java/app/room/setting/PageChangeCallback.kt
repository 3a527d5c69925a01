package app.room.setting

import androidx.viewpager2.widget.ViewPager2

/** Keeps the room settings' tab bar on the page the pager shows. */
class PageChangeCallback(private val pager: RoomSettingDialog) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pager.mViewBinding?.tabLayout?.setScrollPosition(position, positionOffset, true, true)
    }

    override fun onPageSelected(position: Int) {
        val tabs = pager.mViewBinding?.tabLayout ?: return
        tabs.selectTab(tabs.getTabAt(position), true)
    }
}
