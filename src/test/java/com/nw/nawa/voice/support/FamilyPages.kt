package com.nw.nawa.voice.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilySettingFragment
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import fragments.FragmentFinder
import groupchat.GroupChatFragment
import com.nw.nawa.voice.global.EventGo2GroupChat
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
    // User 7's family is family 77, not one an earlier test left (another family's page hides Settings).
    app.net.CurrentFamily.currentFamily = null
    start()
    val activity = launchMain()
    assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
    LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(9))
    assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.binding != null })
    // The family page's Settings button, tapped where it shows once the family's answer is in (setButtonsVisible).
    val detail = activity.findFragment(FamilyDetailFragment::class.java)!!.binding!!.tvDetail
    assertTrue(runUntil { detail.isShown && detail.width > 0 })
    fingerTap(detail)
    assertTrue(runUntil { activity.findFragment(FamilySettingFragment::class.java)?.family != null })
    return activity to activity.findFragment(FamilySettingFragment::class.java)!!
}

/**
 * The family group chat of team [teamId] (family [familyId] of owner 9), signed in as user 7, opened as the
 * app opens it from a family (the EventGo2GroupChat event); the chat page once its view is made.
 */
fun FakeBackEnd.openGroupChat(teamId: String, familyId: Int): GroupChatFragment {
    answer("/family/checkFamilyChat", ok("{}"))
    UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
    // The user an earlier test left in the session is not user 7: the chat is matched to the signed-in uid.
    UserSession.currentUser = null
    signInIm()
    start()
    val activity = launchMain()
    assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
    LiveEventBus.get(EventGo2GroupChat::class.java).post(EventGo2GroupChat(teamId, "Night Owls", familyId, 9))
    // The chat asks whether the user may send (/family/checkSendMsg): the answer empties the field and puts the reply
    // hint in it, so the text is typed after it, as a user types once the hint shows.
    val hint = activity.getString(R.string.chat_reply_hint)
    assertTrue(awaitMain { findGroupChat(activity.supportFragmentManager)?.viewBinding?.etInput?.hint?.toString() == hint })
    return findGroupChat(activity.supportFragmentManager)!!
}

private fun findGroupChat(manager: FragmentManager): GroupChatFragment? {
    for (f: Fragment in manager.fragments) {
        if (f is GroupChatFragment) return f
        findGroupChat(f.childFragmentManager)?.let { return it }
    }
    return null
}
