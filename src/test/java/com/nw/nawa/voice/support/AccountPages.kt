package com.nw.nawa.voice.support

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.main.MainFragment
import app.mine.MineFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import fragments.FragmentFinder
import org.junit.Assert.assertTrue

/**
 * The account and store pages' way in: user 1001 signed in, the launcher's main page, its "me" tab shown; the
 * tests then tap the tab's entries as a user does.
 */
fun FakeBackEnd.openMeTab(): Pair<MainActivity, MineFragment> {
    UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
    // The user an earlier test left in the session is not this one's: the pages wait for the user the start asks for.
    UserSession.currentUser = null
    start()
    val activity = launchMain()
    assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
    assertTrue(awaitMain { UserSession.currentUser != null })
    val main = activity.findFragment(MainFragment::class.java)!!
    main.binding!!.meTab.root.performClick()
    assertTrue(runUntil { main.meFragment?.binding != null })
    idleMain()
    return activity to main.meFragment!!
}

/** The page on top of the launcher's stack. */
fun MainActivity.topPage() = FragmentFinder.getTopFragment(supportFragmentManager, 0)

/** The first view of [type] attached under [view] (popups sit in the activity's decor view). */
fun <T : View> findShown(view: View, type: Class<T>): T? {
    if (type.isInstance(view) && view.isAttachedToWindow) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i), type)?.let { return it }
    return null
}

/** Lays [view] out on a 1080 x 1920 screen, so a list binds its rows. */
fun layOutScreen(view: View) {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, 1080, 1920)
    idleMain()
}

/** A finger drawn up [list] from its middle, 40 px a step for [steps] steps, as the window hands it down from [page] (laid out as the screen). */
fun swipeUp(page: View, list: View, steps: Int = 10) {
    val at = IntArray(2).also { list.getLocationInWindow(it) }
    val from = IntArray(2).also { page.getLocationInWindow(it) }
    val x = (at[0] - from[0] + list.width / 2).toFloat()
    val y = (at[1] - from[1] + list.height / 2).toFloat()
    val start = SystemClock.uptimeMillis()
    fun touch(action: Int, step: Int) =
        MotionEvent.obtain(start, start + 16L * step, action, x, y - 40f * step, 0).also { page.dispatchTouchEvent(it) }.recycle()
    touch(MotionEvent.ACTION_DOWN, 0)
    for (step in 1..steps) touch(MotionEvent.ACTION_MOVE, step)
    touch(MotionEvent.ACTION_UP, steps)
}

/** A finger tapping [page] (laid out as the screen) at the middle of [view] as it shows there: a view of no size, or covered, is not hit. */
fun tapShown(page: ViewGroup, view: View) {
    val at = android.graphics.Rect(0, 0, view.width, view.height).also { page.offsetDescendantRectToMyCoords(view, it) }
    val start = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        MotionEvent.obtain(start, start, action, at.exactCenterX(), at.exactCenterY(), 0).also { page.dispatchTouchEvent(it) }.recycle()
    idleMain()
}

/**
 * The user's own items as the "me" tab's mall entry and then the mall's "mine" action open them, turned to the
 * tab of item type [tab]; the pages of that pager. The pager loads the pages beside the shown one too: the lists
 * that the test answers itself are [own]; the others answer an empty list here.
 */
fun FakeBackEnd.openMyItems(tab: Int, vararg own: String): Pair<MainActivity, List<androidx.fragment.app.Fragment>> {
    listOf("/giftCar/user/list", "/headwear/user/list", "/chatBubble/user/list", "/soundWave/user/list", "/floatingScreen/user/list",
        "/entranceEffect/user/list", "/relation/getUserRelationCarList").forEach { if (it !in own) answer(it, FakeBackEnd.ok("[]")) }
    val (activity, mine) = openMeTab()
    mine.binding!!.mallEntry.performClick()
    idleMain()
    val mall = activity.topPage() as app.ui2.MallFragment
    mall.binding!!.tvAction.performClick()
    idleMain()
    val items = activity.topPage() as app.ui2.MallMineFragment
    val pager = items.binding as app.binding.ProfilePagerBinding
    layOutScreen(items.requireView())
    pager.tabLayout.getTabAt(tab)!!.select()
    runUntil { pager.viewPager.currentItem == tab && items.childFragmentManager.fragments.size > tab }
    return activity to items.childFragmentManager.fragments
}

/**
 * The SVIP page as the "me" tab's SVIP entry opens it (on its first tab). Its three tabs load at once: the paths
 * of the tabs' requests that the test answers itself are [own]; the others get plain answers here (no points, no
 * prizes, no ranks, no SID link).
 */
fun FakeBackEnd.openSvip(vararg own: String): Pair<MainActivity, app.svip.SVipMainFragment> {
    mapOf(
        "/user/svip/myPoint" to """{"leftPoint":0}""",
        "/user/svip/exchangeList" to "[]",
        "/user/svip/getSvipRankList" to "[]",
        "/user/svip/getSvipSid" to """{"sidUrl":""}""",
    ).forEach { (path, data) -> if (path !in own) answer(path, FakeBackEnd.ok(data)) }
    val (activity, mine) = openMeTab()
    mine.binding!!.svipEntry.performClick()
    idleMain()
    return activity to activity.topPage() as app.svip.SVipMainFragment
}

/**
 * The VIP page's send list as a VIP 5 user (who may give VIP) opens it: a finger on the "me" tab's VIP entry, then on
 * the VIP page's send button (each reached first).
 */
fun FakeBackEnd.openVipSendList(): Pair<MainActivity, app.dialogs.VipSendDialog> {
    answer("/user/getUserInfo", FakeBackEnd.ok("""{"uid":1001,"appNoStr":"1001","nick":"Me","avatar":"","gender":1,"birth":"2000-01-01","countryIcon":"","userDesc":"","vipInfo":{"useDays":30,"vipLevel":5},"medalList":[],"titleList":[],"userIdentity":[]}"""))
    val (activity, mine) = openMeTab()
    org.junit.Assert.assertEquals("ok", reach(mine.binding!!.vipEntry))
    fingerTap(mine.binding!!.vipEntry)
    val vip = activity.topPage() as vip.VipFragment
    idleMain()
    org.junit.Assert.assertEquals("ok", reach(vip.binding!!.ivHelp))
    fingerTap(vip.binding!!.ivHelp)
    val sendList = findShown(activity.window.decorView, app.dialogs.VipSendDialog::class.java)
    org.junit.Assert.assertNotNull("the send button opens the VIP send list", sendList)
    return activity to sendList!!
}

/** Closes the slide-out that the SVIP page shows as it opens (a finger on its close handle once it shows), so the page under it takes a finger. */
fun closeSvipSlide(page: app.svip.SVipMainFragment) {
    val slide = page.popupDialog ?: return
    runUntil { slide.isShowing }
    idleMain()
    val close = (slide.mViewBinding as app.binding.SVipSlideBinding).closeView
    // The finger must reach the handle: the page also closes the slide by itself 5 s after it opens.
    org.junit.Assert.assertEquals("ok", reach(close))
    fingerTap(close)
    assertTrue(runUntil { !slide.isShowing })
    idleMain()
}

/** The mall as the "me" tab's mall entry opens it, by a finger. */
fun FakeBackEnd.openMallByFinger(): Pair<MainActivity, app.ui2.MallFragment> {
    val (activity, mine) = openMeTab()
    fingerTapLater(mine.binding!!.mallEntry)
    assertTrue(runUntil { (activity.topPage() as? app.ui2.MallFragment)?.binding != null })
    return activity to activity.topPage() as app.ui2.MallFragment
}

/** The mall's shop on show, once its view is made (the pagers keep their neighbours made, off the window, and not resumed). */
fun app.ui2.MallFragment.shopOnShow() = childFragmentManager.fragments.filterIsInstance<app.mall.mine.MallPageFragment>()
    .flatMap { it.childFragmentManager.fragments.filterIsInstance<app.mall.mine.MallSecondFragment>() }
    .firstOrNull { it.isResumed && it.binding != null }

/**
 * A shop of the mall as the "me" tab's mall entry opens it: the mall's tab at [tab] (0 cars, 1 headwear, 2 chat
 * bubbles, 3 sound waves, 4 floating screens, 5 entrance effects), then that section's list [subPage] (its tab of
 * the same place); the shop once its view is made.
 */
fun FakeBackEnd.openShop(tab: Int, subPage: Int): Pair<MainActivity, app.mall.mine.MallSecondFragment> {
    val fatherPage = listOf(0, 1, 2, 3, 5, 6)[tab]
    val (activity, mine) = openMeTab()
    mine.binding!!.mallEntry.performClick()
    idleMain()
    val mall = activity.topPage() as app.ui2.MallFragment
    layOutScreen(mall.requireView())
    mall.binding!!.tabLayout.getTabAt(tab)!!.select()
    fun section() = mall.childFragmentManager.fragments.filterIsInstance<app.mall.mine.MallPageFragment>()
        .firstOrNull { it.fatherPage == fatherPage && it.binding != null }
    assertTrue(runUntil { section() != null })
    val page = section()!!
    layOutScreen(page.requireView())
    (page.binding as app.binding.CoinPagerBinding).tabLayout.getTabAt(subPage)!!.select()
    fun shop() = page.childFragmentManager.fragments.filterIsInstance<app.mall.mine.MallSecondFragment>()
        .firstOrNull { it.subPage == subPage && it.binding != null }
    assertTrue(runUntil { shop() != null })
    layOutScreen(shop()!!.requireView())
    return activity to shop()!!
}

/** Taps the positive button of the confirm dialog last shown (DialogUtils.showConfirm); false when none is showing. */
fun confirmShownDialog(): Boolean {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return false
    if (!dialog.isShowing) return false
    val button = when (dialog) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        is android.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        else -> return false
    }
    button.performClick()
    idleMain()
    return true
}

/**
 * Another user's profile as a user opens it by finger: the "me" tab's visitors entry, then the first visitor's row
 * (the caller answers /user/getUserVisitorRecord with that user first); the profile once its tabs are made.
 */
fun FakeBackEnd.openVisitorsProfile(): Pair<MainActivity, app.factory.UserProfileFragment> {
    val (activity, mine) = openMeTab()
    fingerTapLater(mine.binding!!.layoutVisitor)
    assertTrue(runUntil { (activity.topPage() as? app.list.events.VisitorFragment)?.getAdapter()?.getItems()?.isNotEmpty() == true })
    val visitors = activity.topPage() as app.list.events.VisitorFragment
    layOutWindow(visitors.requireView())
    fingerTapLater(visitors.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
    assertTrue(runUntil { (activity.topPage() as? app.factory.UserProfileFragment)?.binding?.tabLayout?.tabCount == 3 })
    return activity to activity.topPage() as app.factory.UserProfileFragment
}

/** The settings page as the "me" tab's settings entry opens it, by a finger (the tab scrolled to the entry first). */
fun FakeBackEnd.openSettingsByFinger(): Pair<MainActivity, app.settings.SettingFragment> {
    val (activity, mine) = openMeTab()
    val entry = mine.binding!!.settingsEntry
    entry.requestRectangleOnScreen(android.graphics.Rect(0, 0, entry.width, entry.height), true)
    idleMain()
    fingerTapLater(entry)
    assertTrue(runUntil { (activity.topPage() as? app.settings.SettingFragment)?.binding != null })
    return activity to activity.topPage() as app.settings.SettingFragment
}

/** The settings page opened by a finger, then its row at [position] tapped by a finger (the finger must reach it). */
fun FakeBackEnd.openSettingsRowByFinger(position: Int): MainActivity {
    val (activity, settings) = openSettingsByFinger()
    val list = settings.binding!!.recycler
    assertTrue(runUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.isShown == true })
    fingerTapLater(list.findViewHolderForAdapterPosition(position)!!.itemView)
    return activity
}
