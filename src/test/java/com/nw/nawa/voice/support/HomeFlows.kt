package com.nw.nawa.voice.support

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dispatch3.HomeFragment
import app.home.HomeRegion
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.Assert.assertTrue

/** The home page's way in: user 1001 signed in (the user the start loads), the launcher's main page, its home page. */
fun FakeBackEnd.openHome(): Pair<MainActivity, HomeFragment> {
    UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
    // The user an earlier test left in the session is not this one's: the pages wait for the user the start asks for.
    UserSession.currentUser = null
    start()
    val activity = launchMain()
    assertTrue(awaitMain { UserSession.currentUser != null })
    val main = activity.findFragment(MainFragment::class.java)!!
    assertTrue(awaitMain { main.homeFragment?.binding != null })
    return activity to main.homeFragment!!
}

/** The home page of user 1001, whose region is EG (group 4), with no region picked, once the session holds that user. */
fun FakeBackEnd.openHomeInTheUsersOwnRegion(): HomeFragment {
    answer("/user/getUserInfo", ok("""{"uid":1001,"nick":"Mona","regionInfoVO":{"regionId":9,"simpleCode":"EG","regionGroupId":4}}"""))
    HomeRegion.selected = null // the region picker was never used
    val (_, home) = openHome()
    // The session's user may come from the store first: wait for the one the back end gives, with its region.
    assertTrue(awaitMain { UserSession.currentUser?.regionInfoVO?.simpleCode == "EG" })
    return home
}

/** [host]'s page of type [T] that its tab [tab] (of [tabs]) shows once tapped, when it has its view. */
fun <T : Fragment> showTab(host: Fragment, tabs: com.google.android.material.tabs.TabLayout, tab: Int, type: Class<T>): T {
    tabs.getTabAt(tab)!!.select()
    fun page() = host.childFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.isResumed && it.view != null }
    assertTrue("no ${type.simpleName} on tab $tab", runUntil { layOutScreen(host.requireView()); page() != null })
    return page()!!
}

/**
 * Lays [view]'s window out again at the window's own size, as the next frame would: after a page was laid out as a
 * 1080 x 1920 screen (layOutScreen), or before the window's first frame, so a finger finds each view where it shows.
 */
fun layOutWindow(view: View) {
    val root = view.rootView
    fun force(v: View) { v.forceLayout(); if (v is ViewGroup) for (i in 0 until v.childCount) force(v.getChildAt(i)) }
    force(root)
    root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
    root.layout(root.left, root.top, root.right, root.bottom)
    AppTestSupport.idleMain()
}
