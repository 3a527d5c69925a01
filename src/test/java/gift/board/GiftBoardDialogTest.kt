package gift.board

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import app.gift2.GiftVersionSaver
import app.objectbox.DbCallable
import com.nw.nawa.voice.R
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import db.DBManager
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor

/** The room's gift button opens the board: it loads each gift type's panel, shows the gifts, and a tap selects one. */
@RunWith(RobolectricTestRunner::class)
class GiftBoardDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        QueuedDialogLauncher.currentDialog = null
        GiftManager.giftPanelCache.clear()
        backEnd.shutdown()
    }

    private fun storedVersions() = (DBManager.open().n(DbCallable(0, GiftVersionSaver.lazyInstance.value)) as List<*>)
        .associate { (it as GiftVersionDBEntity).giftType to it.giftVersion }

    @Test
    fun theBoardShowsTheLoadedGiftsAndATapSelectsOne() {
        backEnd.answer("/room/gift/panel") { request ->
            val type = FakeBackEnd.dataOf(request).get("giftType").asInt
            ok(
                """{"giftPanelList":[""" +
                    """{"giftId":${type}01,"giftType":$type,"giftName":"Rose$type","goldPrice":10,"userGiftPurseNum":0},""" +
                    """{"giftId":${type}02,"giftType":$type,"giftName":"Car$type","goldPrice":99,"userGiftPurseNum":0}""" +
                    """],"giftVersion":"1","giftNumList":[1,10]}"""
            )
        }
        // No gift picked yet, as in a fresh app (an earlier test class may have left its own).
        GiftManager.defaultGift = null
        GiftManager.defaultGiftType = 0
        val activity = AppTestSupport.launchMain()
        backEnd.start()

        QueuedDialogLauncher.show(activity, null, 6)

        assertTrue("the board shows", AppTestSupport.awaitMain(10_000) { QueuedDialogLauncher.currentDialog?.isShow == true })
        val dialog = QueuedDialogLauncher.currentDialog!!
        assertEquals(GiftManager.giftTypes.size, GiftManager.giftPanelCache.size)
        // On opening, the board asks again for the current type's gifts (its version check) and
        // takes in what comes back before the player taps.
        assertTrue(AppTestSupport.awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            backEnd.requestsTo("/room/gift/panel").size == GiftManager.giftTypes.size + 1
        })
        // Each loaded type's version is stored, and the check's answer (the same version) is compared with it on the
        // store's thread: wait until that work is done, so nothing reloads the board after the tap.
        val loaded = GiftManager.giftPanelCache[2]
        assertTrue("the versions are stored", AppTestSupport.awaitMain {
            storedVersions() == GiftManager.giftTypes.associate { it.first.toString() to "1" } &&
                (BoxStore.q as ThreadPoolExecutor).activeCount == 0
        })
        assertSame("same version: no reload", loaded, GiftManager.giftPanelCache[2])
        // The first tab is type 2: its page lists its gifts, the first one selected.
        var list: RecyclerView? = null
        assertTrue("the first tab's gifts show", AppTestSupport.awaitMain {
            list = dialog.mViewBinding!!.root.findViewById(R.id.gift_list_recycler)
            list?.findViewHolderForAdapterPosition(1) != null
        })
        val shown = (0..1).map { i ->
            ArrayList<View>().also { list!!.findViewHolderForAdapterPosition(i)!!.itemView.findViewsWithText(it, if (i == 0) "Rose2" else "Car2", View.FIND_VIEWS_WITH_TEXT) }.size
        }
        assertEquals(listOf(1, 1), shown)
        val gifts = GiftManager.giftPanelCache[2]!!
        assertEquals(listOf(true, false), gifts.map { it.isSelect })
        assertEquals(201, GiftManager.defaultGift?.giftId)

        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppTestSupport.idleMain()

        assertEquals(listOf(false, true), gifts.map { it.isSelect })
        assertEquals(202, GiftManager.defaultGift?.giftId)
    }
}
