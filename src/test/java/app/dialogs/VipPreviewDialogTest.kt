package app.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VipPreviewBinding
import app.session.UserSession
import app.vip.VipTagDelegate
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.vip.entity.VipSubEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.contrastOf
import com.nw.nawa.voice.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vip.VipFragment

/** A perk tapped on the VIP page opens the perks preview on that perk. */
@RunWith(RobolectricTestRunner::class)
class VipPreviewDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private fun <T : View> findIn(view: View, test: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (test(view)) return view as T
        if (view is ViewGroup) for (i in 0 until view.childCount) findIn<T>(view.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun aTappedPerkOpensThePreviewOnThatPerk() {
        backEnd.answer("/user/vip/list", ok("""[{"vipId":11,"days":30,"goldNum":1000,"useDays":30,"vipLevel":1,"skipUri":""},{"vipId":12,"days":30,"goldNum":3000,"useDays":30,"vipLevel":2,"skipUri":""},{"vipId":13,"days":30,"goldNum":9000,"useDays":30,"vipLevel":3,"skipUri":""}]"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        backEnd.start()
        val activity = launchMain()
        val vip = VipFragment()
        vip.arguments = Bundle().apply { putInt("defaultVipLevel", 3) }
        activity.showFragment(vip)
        idleMain()

        // The window laid out at a phone's size, as the device draws it.
        val decor = activity.window.decorView
        val isTagList = { v: View -> v is RecyclerView && v.adapter is VipTagDelegate && v.isShown && v.childCount > 1 }
        assertTrue("the VIP page lists its perks", awaitMain {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            findIn<RecyclerView>(decor, isTagList) != null
        })
        val perks = findIn<RecyclerView>(decor, isTagList)!!
        val row = perks.getChildAt(1)
        val tapped = (perks.adapter as VipTagDelegate).getItem(perks.getChildAdapterPosition(row)) as VipSubEntity
        assertEquals("ok", com.nw.nawa.voice.support.reach(row))
        com.nw.nawa.voice.support.fingerTap(row)

        val preview = findIn<VipPreviewDialog>(activity.window.decorView) { it is VipPreviewDialog }
        assertNotNull("the perk opens the preview", preview)
        assertEquals(tapped.tagId, preview!!.selectedTagId)
        val banner = (preview.mViewBinding as VipPreviewBinding).bannerPager
        assertTrue("the preview lists the perks", (banner.adapter?.itemCount ?: 0) > 1)
        // The shown perk's name, description and "Got it" read on what lies behind them (4.5:1 or more).
        assertTrue(awaitMain {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            findIn<View>(preview) { it.id == R.id.guard && it.isShown && it.width > 0 } != null
        })
        val page = findIn<View>(preview) { it.id == R.id.guard && it.isShown && it.width > 0 }!!.parent as View
        val words = listOf(R.id.title, R.id.desc_text, R.id.guard).map { page.findViewById<View>(it)!! }
        assertEquals(listOf(true, true, true), words.map { contrastOf(it) >= 4.5 })
    }
}
