package app.dialog.preview

import android.view.View
import android.view.ViewGroup
import app.mall.mine.MallMineCpFragment
import app.session.UserSession
import app.ui2.MallMineFragment
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's CP cars page (the fifth tab of "my items"): tapping a car previews its video with the couple's names. */
@RunWith(RobolectricTestRunner::class)
class CpPreviewDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private fun findShown(view: View): CpPreviewDialog? {
        if (view is CpPreviewDialog && view.isShow) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun tappingACpCarPlaysItsVideoWithTheCouplesNames() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val video = backEnd.server.url("/fx/cp-car.mp4").toString()
        // The neighbouring tabs' own item lists are empty.
        for (kind in listOf("giftCar", "headwear", "chatBubble", "soundWave", "floatingScreen", "entranceEffect")) backEnd.answer("/$kind/user/list", ok("[]"))
        backEnd.answer("/relation/getUserRelationCarList", ok("""[{"carId":9,"mp4Url":"$video","picUrl":"",
            |"leftUser":{"uid":1001,"nick":"Mona","avatar":""},"rightUser":{"uid":2002,"nick":"Sami","avatar":""}}]""".trimMargin()))
        val activity = launchMain()
        val mine = MallMineFragment()
        activity.showFragment(mine)
        assertTrue(awaitMain { mine.binding != null })
        mine.binding!!.viewPager.setCurrentItem(4, false)
        // The list loads once its pull-to-refresh has run on the main looper's clock.
        assertTrue(runUntil { mine.childFragmentManager.fragments.filterIsInstance<MallMineCpFragment>().any { it.adapter.items.size == 1 } })
        val cars = mine.childFragmentManager.fragments.filterIsInstance<MallMineCpFragment>().first()
        val list = cars.binding!!.rvList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)

        // Looked for at once: a preview whose video fails to load closes itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_no_data)!!.performClick()
        val dialog = findShown(activity.window.decorView)
        assertNotNull("tapping the car previews it", dialog)
        assertEquals(video, dialog!!.title)
        assertEquals("Mona", dialog.leftText)
        assertEquals("Sami", dialog.rightText)
        assertTrue("the car's video is fetched", awaitMain { backEnd.requestsTo("/fx/cp-car.mp4").isNotEmpty() })
    }
}
