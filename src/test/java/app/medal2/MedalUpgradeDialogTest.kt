package app.medal2

import app.event.dispatch.PopupHelper
import app.network.HttpManager
import com.nw.nawa.voice.business.medal.entity.NewMedalGetEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.layOutWindow
import com.nw.nawa.voice.support.overlaps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-medal popup over the app's main page: the medal's name, the points it gives and OK lie apart; OK by finger closes it. */
@RunWith(RobolectricTestRunner::class)
class MedalUpgradeDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theMedalsNameAndPointsShowApartAndOkClosesThePopup() {
        backEnd.start()
        val activity = launchMain()
        val dialog = MedalUpgradeDialog(activity)
        dialog.newMedal = HttpManager.gson.fromJson("""{"medalId":9,"medalName":"Night Owl II","integral":30,"picUrl":""}""", NewMedalGetEntity::class.java)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 52)
        assertTrue(awaitMain { dialog.mViewBinding != null && dialog.isShow })
        val b = dialog.mViewBinding!!
        layOutWindow(b.root)

        assertEquals("Night Owl II", b.tvMedalName.text.toString())
        assertEquals("+30", b.tvMedalHint.text.toString())
        assertEquals(listOf<String>(), overlaps(b.root))
        fingerTapLater(b.civCloseDialog)
        assertTrue(awaitMain { !dialog.isShow })
    }
}
