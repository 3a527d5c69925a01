package gift.board

import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The gift board's wealth level bar: with a special relation already counted, opening the board asks the server
 * for the user's level experience (/level/exeperience/get). When the server refuses, the board stays open and the
 * user sees the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class GiftBoardLevelFailureTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @After
    fun tearDown() {
        QueuedDialogLauncher.currentDialog?.dismiss()
        QueuedDialogLauncher.currentDialog = null
        GiftManager.specialRelationCount = 0
        GiftManager.giftPanelCache.clear()
        rooms.stop()
    }

    @Test
    fun aRefusedLevelRequestShowsTheServersMessageAndTheBoardStaysOpen() {
        backEnd.answer("/level/exeperience/get", """{"code":500,"msg":"level busy","data":null}""")
        GiftManager.specialRelationCount = 1
        rooms.start()
        val activity = rooms.signedIn()
        val roomPage = rooms.enter(activity, RoomPages.room(owner = 777, roleType = 0))
        val asked = backEnd.requestsTo("/level/exeperience/get").size

        // The room's bottom bar: its gift button.
        (roomPage.binding!!.drawer.fifthView as android.view.View).performClick()

        assertTrue("the board shows", awaitMain { QueuedDialogLauncher.currentDialog?.isShow == true })
        assertTrue("the board asks for the level", awaitMain { backEnd.requestsTo("/level/exeperience/get").size > asked })
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "level busy" })
        idleMain()
        assertEquals("level busy", ShadowToast.getTextOfLatestToast())
        assertTrue(QueuedDialogLauncher.currentDialog!!.isShow)
    }
}
