package app.dialog.preview

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import groupchat.GroupChatFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A picture in the family group chat: tapping it shows it full screen in the picture preview. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun findGroupChat(manager: FragmentManager): GroupChatFragment? {
        for (f: Fragment in manager.fragments) {
            if (f is GroupChatFragment) return f
            findGroupChat(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    private fun findShown(view: View): ImagePreviewDialog? {
        if (view is ImagePreviewDialog && view.isShow) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun tappingAPictureInTheFamilyChatShowsItFullScreen() {
        backEnd.answer("/family/checkFamilyChat", ok("{}"))
        // The family's team already holds a picture.
        val picture = File.createTempFile("owls", ".png").apply { writeBytes(ByteArray(16)); deleteOnExit() }
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createImageMessage("tid-909", SessionTypeEnum.Team, picture, "owls.png"), false)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        LiveEventBus.get(EventGo2GroupChat::class.java).post(EventGo2GroupChat("tid-909", "Night Owls", 909, 9))
        assertTrue(awaitMain { findGroupChat(activity.supportFragmentManager)?.viewBinding != null })
        val chat = findGroupChat(activity.supportFragmentManager)!!
        assertTrue(awaitMain { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.uiType == 4 } })
        val position = chat.chatAdapter.items.indexOfFirst { (it as? ChatUIEntity)?.uiType == 4 }
        val list = chat.viewBinding!!.rvChat
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        idleMain()

        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleMain()
        val preview = findShown(activity.window.decorView)
        assertNotNull("tapping the picture opens the picture preview", preview)
        assertEquals(picture.toURI().toString(), preview!!.remoteUrl)
    }
}
