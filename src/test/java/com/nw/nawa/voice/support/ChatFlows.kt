package com.nw.nawa.voice.support

import android.media.MediaRecorder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chat2.ChatFragment
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.session.IMMessageImpl
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import fragments.FragmentFinder
import im.nim.NimManager
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

/**
 * Signs in as user 7 and opens the one-to-one chat with [userId] as the app opens it (the EventGo2Chat event), the
 * conversation holding [history] from that user; returns once the history shows (with [awaitHistory]; else once the
 * page is made). The history comes after the user's info (ChatCallback 0, then 1) and its list replaces what was
 * added before it, so a test that waits for a message it receives waits for the history first (the page's state
 * view is hidden from the start, so only the history's own message tells that it came).
 */
fun FakeBackEnd.openChat(userId: Int, history: String = "hello from $userId", awaitHistory: Boolean = true): Pair<MainActivity, ChatFragment> {
    UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
    UserSession.currentUser = null
    signInIm()
    start()
    val activity = launchMain()
    assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
    receiveText(userId.toString(), history)
    LiveEventBus.get(EventGo2Chat::class.java).post(EventGo2Chat(userId))
    assertTrue(awaitMain { findChat(activity.supportFragmentManager)?.binding != null })
    val chat = findChat(activity.supportFragmentManager)!!
    if (awaitHistory) assertTrue(runUntil { chat.shows(history) })
    return activity to chat
}

/** Signs in as user 7 and opens the main page's Messages tab as a user taps it; returns the activity and the main page. */
fun FakeBackEnd.openMessagesTab(): Pair<MainActivity, MainFragment> {
    UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
    start()
    val activity = launchMain()
    assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
    val main = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MainFragment
    main.binding!!.msgTab.root.performClick()
    AppTestSupport.idleMain()
    return activity to main
}

/** Whether the open chat's list shows a message of [text]. */
fun ChatFragment.shows(text: String) = chatAdapter.items.any { (it as? ChatUIEntity)?.sendText == text }

/**
 * Empties the IM's conversation list, as for an account that has chatted with no one: the IM stand-in keeps the
 * conversations of every earlier test, and each of them sends the messages page asking for its user (and a
 * family's) over the network.
 */
fun clearConversations() {
    val im = NIMClient.getService(MsgService::class.java)
    im.queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, Int.MAX_VALUE).setCallback(object : RequestCallback<List<RecentContact>> {
        override fun onSuccess(result: List<RecentContact>?) = result.orEmpty().forEach { im.deleteRecentContact2(it.contactId, it.sessionType) }
        override fun onFailed(code: Int) {}
        override fun onException(e: Throwable?) {}
    })
}

/**
 * Logs the IM in as the signed-in user, as the app's start does for a user without an IM login: an earlier test's
 * IM login (another uid) stays logged in, and the app's own messages are sent from the IM's account.
 */
fun signInIm() = NimManager.login(UserSession.getUid().toString(), UserSession.getToken())

/** The IM server delivers [text] from [peer] (a user, or a team [type]) to this account. */
fun receiveText(peer: String, text: String, from: String = peer, type: SessionTypeEnum = SessionTypeEnum.P2P) =
    receive(MessageBuilder.createTextMessage(peer, type, text), from)

/** The IM server delivers [incoming] (a message made by MessageBuilder for its peer) from [from] to this account. */
fun receive(incoming: IMMessageImpl, from: String = incoming.sessionId) {
    incoming.fromAccount = from
    incoming.direct = MsgDirectionEnum.In
    NIMClient.getService(MsgService::class.java).sendMessage(incoming, false)
}

/** The messages the IM stand-in holds in the conversation with [account] (a user, or a team [type]), up to ten. */
fun storedMessages(account: String, type: SessionTypeEnum = SessionTypeEnum.P2P): List<IMMessage> {
    val found = arrayListOf<IMMessage>()
    NIMClient.getService(MsgService::class.java)
        .queryMessageListEx(MessageBuilder.createEmptyMessage(account, type, 0L), QueryDirectionEnum.QUERY_OLD, 10, true)
        .setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(result: List<IMMessage>?) { found.addAll(result.orEmpty()) }
            override fun onFailed(code: Int) {}
            override fun onException(e: Throwable?) {}
        })
    return found
}

fun findChat(manager: FragmentManager): ChatFragment? {
    for (f: Fragment in manager.fragments) {
        if (f is ChatFragment) return f
        findChat(f.childFragmentManager)?.let { return it }
    }
    return null
}

/**
 * The phone's microphone with the user speaking into it: the IM's recorder stand-in records with Android's
 * MediaRecorder, which under Robolectric writes no file; with this shadow (@Config(shadows = [SpeakingMicrophone::class]))
 * a started recording writes what was said into the file it records to.
 */
@Implements(MediaRecorder::class)
class SpeakingMicrophone : ShadowMediaRecorder() {
    @Implementation
    override fun start() {
        super.start()
        File(outputPath).writeBytes("a few words into the microphone".toByteArray())
    }
}

/** A finger presses the hold-to-talk [button], holds it [heldMs] ms (the main looper's clock moves on) and lifts it where it pressed. */
fun holdToTalk(button: View, heldMs: Long) {
    val at = IntArray(2).also { button.getLocationOnScreen(it) }
    val x = at[0] + button.width / 2f
    val y = at[1] + button.height / 2f
    val down = SystemClock.uptimeMillis()
    button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMs))
    button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    AppTestSupport.idleMain()
}

/**
 * A finger presses the hold-to-talk [button] through its window, holds it [heldMs] ms (the main looper's clock moves
 * on), slides onto the middle of [onto] and, once [there] has looked at the screen, lifts there.
 */
fun holdToTalkAndSlide(button: View, onto: View, heldMs: Long, there: () -> Unit) {
    fun middle(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { floatArrayOf(it[0] + v.width / 2f, it[1] + v.height / 2f) }
    val root = button.rootView
    val from = middle(button)
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMs))
    val to = middle(onto)
    root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, to[0], to[1], 0))
    AppTestSupport.idleMain()
    there()
    root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0))
    AppTestSupport.idleMain()
}
