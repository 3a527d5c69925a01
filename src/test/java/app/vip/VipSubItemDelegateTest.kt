package app.vip

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.VipPreviewBinding
import app.dialogs.VipPreviewDialog
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.vip.entity.VipSubEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.openMeTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vip.VipUtils

/**
 * A perk's page in the VIP perks preview (VipSubItemDelegate), opened by tapping a perk on the VIP page: it names
 * the perk and tells what it gives; its button closes the preview.
 */
@RunWith(RobolectricTestRunner::class)
class VipSubItemDelegateTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun <T : View> findIn(view: View, test: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (test(view)) return view as T
        if (view is ViewGroup) for (i in 0 until view.childCount) findIn<T>(view.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun thePerksPageNamesItAndItsButtonClosesThePreview() {
        backEnd.answer("/user/vip/list", ok("""[{"vipId":11,"days":30,"goldNum":1000,"useDays":0,"vipLevel":1,"skipUri":""}]"""))
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.vipEntry.performClick()
        idleMain()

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
        row.performClick()
        idleMain()

        val preview = findShown(decor, VipPreviewDialog::class.java)
        assertNotNull("the perk opens the preview", preview)
        val banner = (preview!!.mViewBinding as VipPreviewBinding).bannerPager
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        idleMain()
        val pages = banner.viewPager.getChildAt(0) as RecyclerView
        val page = pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView
        assertEquals(VipUtils.getVipName(tapped.tagId), page.findViewById<TextView>(R.id.title)!!.text.toString())
        assertTrue(page.findViewById<TextView>(R.id.desc_text)!!.text.isNotEmpty())

        val guard = page.findViewById<TextView>(R.id.guard)!!
        assertEquals(listOf("Got it", "ok"), listOf(guard.text.toString(), com.nw.nawa.voice.support.reach(guard)))
        page.findViewById<View>(R.id.guard)!!.performClick()
        idleMain()
        assertFalse(preview.isShowing)
    }
}
