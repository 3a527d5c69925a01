package app.topup

import android.os.Looper
import android.view.View
import app.animation.GiftManager
import app.binding.PopupRoomCombListBinding
import app.event.dispatch.PopupHelper
import app.ui.popup.PopupAnchor
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The gift quantity picker, shown over its anchor as the gift panel shows it: a picked quantity becomes the default. */
@RunWith(RobolectricTestRunner::class)
class CombSelectDialogTest {

    @Test
    fun aPickedQuantityBecomesTheDefault() {
        val activity = launchMain()
        GiftManager.giftNumList = listOf(1, 10, 99)
        val popup = CombSelectDialog(activity)
        val anchor = activity.window.decorView
        PopupHelper.showPopupAtView(activity, popup, anchor, PopupAnchor.Top, 0, 5, false)
        // The popup fills its list once its show animation is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = (popup.getMViewBinding() as PopupRoomCombListBinding).recyclerView
        assertEquals(3, list.adapter!!.itemCount)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        idleMain()

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(99, GiftManager.defaultGiftType)
        assertFalse("picker closed", popup.isShow())
    }
}
