package com.nw.nawa.voice.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chat2.ChatFragment
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import fragments.FragmentFinder
import im.nim.NimManager
import org.junit.Assert.assertTrue

/** Signs in as user 7 and opens the one-to-one chat with [userId] as the app opens it (the EventGo2Chat event). */
fun FakeBackEnd.openChat(userId: Int): Pair<MainActivity, ChatFragment> {
    UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
    UserSession.currentUser = null
    signInIm()
    start()
    val activity = launchMain()
    assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
    LiveEventBus.get(EventGo2Chat::class.java).post(EventGo2Chat(userId))
    assertTrue(awaitMain { findChat(activity.supportFragmentManager)?.binding != null })
    val chat = findChat(activity.supportFragmentManager)!!
    assertTrue(runUntil { chat.historyShown() })
    return activity to chat
}

/**
 * Whether the chat's history has come and shows (ChatCallback 1 hides the page's state view): the list it
 * puts in place replaces what was added before it, so a test sends or receives after it.
 */
fun ChatFragment.historyShown() = (pageIndicator?.stateView as? View)?.visibility == View.GONE

/**
 * Logs the IM in as the signed-in user, as the app's start does for a user without an IM login: an earlier test's
 * IM login (another uid) stays logged in, and the app's own messages are sent from the IM's account.
 */
fun signInIm() = NimManager.login(UserSession.getUid().toString(), UserSession.getToken())

/** The IM server delivers [text] from [peer] (a user, or a team [type]) to this account. */
fun receiveText(peer: String, text: String, from: String = peer, type: SessionTypeEnum = SessionTypeEnum.P2P) {
    val incoming = MessageBuilder.createTextMessage(peer, type, text)
    incoming.fromAccount = from
    incoming.direct = MsgDirectionEnum.In
    NIMClient.getService(MsgService::class.java).sendMessage(incoming, false)
}

fun findChat(manager: FragmentManager): ChatFragment? {
    for (f: Fragment in manager.fragments) {
        if (f is ChatFragment) return f
        findChat(f.childFragmentManager)?.let { return it }
    }
    return null
}
