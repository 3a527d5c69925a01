package svip

import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openSvip
import com.nw.nawa.voice.business.svip.entity.SVipRankEntity
import java.util.Calendar
import com.nw.nawa.voice.support.closeSvipSlide
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import app.binding.ListBinding
import app.svip3.SelectYearDialog
import com.nw.nawa.voice.support.findShown
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SVIP rank tab (the SVIP page's second button): it asks /user/svip/getSvipRankList for this year; the first
 * is shown on top, the second and third in their places, the rest in the list; the year control picks another year,
 * whose ranks are asked for.
 */
@RunWith(RobolectricTestRunner::class)
class SVipRankFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun thisYearsRanksAreShownTopThreeFirst() {
        backEnd.answer("/user/svip/getSvipRankList", ok("""[{"uid":3001,"nick":"Lina","svipLevel":4},{"uid":3002,"nick":"Omar","svipLevel":3},
            {"uid":3003,"nick":"Sara","svipLevel":2},{"uid":3004,"nick":"Adam","svipLevel":1}]"""))
        val (activity, page) = backEnd.openSvip("/user/svip/getSvipRankList")
        closeSvipSlide(page)

        assertEquals("ok", reach(page.binding!!.buttonRight))
        fingerTap(page.binding!!.buttonRight)
        val ranks = page.secondTabFragment!!
        assertTrue(awaitMain { ranks.rankAdapter.items.size == 1 })
        val b = ranks.binding!!
        val thisYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        assertEquals(thisYear, b.yearText.text.toString())
        assertEquals(thisYear, dataOf(backEnd.requestsTo("/user/svip/getSvipRankList").last()).get("year").asString)
        assertEquals("Lina", b.tvNick.text.toString())
        assertEquals("Omar", b.rankSecond.tvNick.text.toString())
        assertEquals("Sara", b.rankThird.tvNick.text.toString())
        assertEquals("Adam", (ranks.rankAdapter.items[0] as SVipRankEntity).nick)
        // The year control shows and takes a finger; the year, the places' names and the rows lie apart.
        idleMain()
        assertEquals("ok", reach(b.yearLayout))
        assertEquals(listOf<String>(), overlaps(ranks.requireView()))

        // The year control opens the years; last year, picked, is shown and its ranks asked for.
        fingerTap(b.yearLayout)
        val picker = findShown(activity.window.decorView, SelectYearDialog::class.java)
        assertNotNull("the year picker opens", picker)
        val years = (picker!!.mViewBinding as ListBinding).listView
        assertTrue(awaitMain { years.findViewHolderForAdapterPosition(1) != null })
        val lastYearRow = years.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("ok", reach(lastYearRow))
        val asked = backEnd.requestsTo("/user/svip/getSvipRankList").size
        fingerTap(lastYearRow)
        val lastYear = (thisYear.toInt() - 1).toString()
        assertTrue(awaitMain { backEnd.requestsTo("/user/svip/getSvipRankList").size > asked })
        assertEquals(lastYear, dataOf(backEnd.requestsTo("/user/svip/getSvipRankList").last()).get("year").asString)
        assertEquals(lastYear, b.yearText.text.toString())
    }

    /** A row's medal line shows each medal's icon, though a medal after it has no picture: Adam's first medal shows. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRowsMedalIconShowsThoughTheMedalAfterItHasNoPicture() {
        backEnd.serve("/medal/first.png", java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray())
        backEnd.answer("/user/svip/getSvipRankList") { ok("""[{"uid":3001,"nick":"Lina","svipLevel":4},{"uid":3002,"nick":"Omar","svipLevel":3},
            {"uid":3003,"nick":"Sara","svipLevel":2},{"uid":3004,"nick":"Adam","svipLevel":1,
            "medalList":[{"picUrl":"${backEnd.server.url("/medal/first.png")}"},{"picUrl":""}]}]""") }
        val (_, page) = backEnd.openSvip("/user/svip/getSvipRankList")
        closeSvipSlide(page)

        assertEquals("ok", reach(page.binding!!.buttonRight))
        fingerTap(page.binding!!.buttonRight)
        val ranks = page.secondTabFragment!!
        assertTrue(awaitMain { ranks.rankAdapter.items.size == 1 })
        val list = ranks.binding!!.rvRank
        assertTrue(awaitMain { com.nw.nawa.voice.support.layOutWindow(list); list.findViewHolderForAdapterPosition(0) != null })
        val medals = (list.findViewHolderForAdapterPosition(0) as app.svip2.SVipBannerHolder).binding.tv_arrow as android.widget.TextView
        val shown = awaitMain {
            (medals.text as? android.text.Spanned)?.getSpans(0, medals.text.length, android.text.style.ImageSpan::class.java)?.size == 1
        }
        assertTrue(medals.text.toString(), shown)
    }
}
