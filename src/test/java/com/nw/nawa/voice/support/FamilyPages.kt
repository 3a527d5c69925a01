package com.nw.nawa.voice.support

import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilySettingFragment
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import fragments.FragmentFinder
import org.junit.Assert.assertTrue

/**
 * The owner's family page (family 77 of owner 9, signed in as user 7 with [memberType]), then its settings, as
 * the family page's Detail button opens them: the way in of the family settings pages' tests.
 */
fun FakeBackEnd.openFamilySettings(memberType: Int, msgNotifyStatus: Int = 0): Pair<MainActivity, FamilySettingFragment> {
    val family = """{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","familyDesc":"we sing late","memberNum":12,
        "memberNumLimit":50,"joinFamilyStatus":1,"memberType":$memberType,"msgNotifyStatus":$msgNotifyStatus,"imTid":"tid-77","joinType":0,"muteType":0}"""
    answer("/family/info", ok(family))
    answer("/family/details", ok(family))
    UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
    start()
    val activity = launchMain()
    assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
    LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(9))
    assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.binding != null })
    activity.findFragment(FamilyDetailFragment::class.java)!!.binding!!.tvDetail.performClick()
    assertTrue(runUntil { activity.findFragment(FamilySettingFragment::class.java)?.family != null })
    return activity to activity.findFragment(FamilySettingFragment::class.java)!!
}
