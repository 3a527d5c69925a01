package app.popup2

import android.view.View
import android.view.ViewGroup
import app.binding.MallConfirmDialogBinding
import app.mall.mine.MallSecondFragment
import app.session.UserSession
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mall's buy button asks first: the confirm dialog shows the picked car's price and days; confirming buys that car. */
@RunWith(RobolectricTestRunner::class)
class MallConfirmDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private fun findDialog(view: View): MallConfirmDialog? {
        if (view is MallConfirmDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDialog(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun confirmingBuysThePickedCar() {
        backEnd.answer("/giftCar/listMallByType", ok("""[{"carId":31,"carName":"Falcon","goldPrice":900,"effectiveTime":30,"picUrl":""}]"""))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        val activity = launchMain()
        backEnd.start()
        val page = MallSecondFragment.newInstance(0, 0)
        activity.showFragment(page)
        assertTrue("the car list comes in", awaitMain { page.binding != null && page.adapter.items.size == 1 })

        // The card's price and days, and the shop's bar, lie apart (the list's "Pull up to load more" footer waits below it,
        // clipped); a finger picks the card and taps Buy.
        idleMain()
        val list = page.binding!!.recyclerView
        assertEquals(listOf<String>(), overlaps(page.binding!!.root).filterNot { it.contains("Pull up to load more") })
        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("ok", reach(page.binding!!.tvSecondaryAction))
        fingerTap(page.binding!!.tvSecondaryAction)

        val dialog = findDialog(activity.window.decorView)
        assertNotNull("buy opens the confirm dialog", dialog)
        val binding = dialog!!.mViewBinding as MallConfirmDialogBinding
        assertEquals("900", binding.tvGold.text.toString())
        assertTrue(binding.tvMessage.text.toString(), binding.tvMessage.text.toString().contains("Falcon"))
        assertTrue(binding.tvTime.text.toString(), binding.tvTime.text.toString().contains("30"))

        // Its buttons show their words and take a finger; its question, price and days lie apart.
        idleMain()
        assertEquals("ok", reach(binding.tvCancel))
        assertEquals("ok", reach(binding.tvConfirm))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTap(binding.tvConfirm)
        assertTrue("the buy goes to /giftCar/purse", awaitMain { backEnd.requestsTo("/giftCar/purse").isNotEmpty() })
        val sent = FakeBackEnd.formOf(backEnd.requestsTo("/giftCar/purse")[0])
        assertTrue(sent, sent.contains("\"carId\":31"))
    }
}
