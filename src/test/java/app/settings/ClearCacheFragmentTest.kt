package app.settings

import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.confirmShownDialog
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.openSettingsRowByFinger
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Clearing the cache, opened from the settings list's row of tag 3: the app cache's row asks to confirm; once
 * confirmed the cache is cleared, its size reads 0MB and the user is told.
 */
@RunWith(RobolectricTestRunner::class)
class ClearCacheFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun aConfirmedClearEmptiesTheAppCache() {
        val activity = backEnd.openSettingsRowByFinger(3)
        val page = activity.topPage()
        assertTrue("top page: $page", page is ClearCacheFragment)
        page as ClearCacheFragment
        val b = page.binding!!
        for (v in listOf(b.backMine, b.cacheLayout, b.logoutLayout)) assertEquals("ok", reach(v))
        // The two sizes sit on their own rows (they showed one over the other at the page's corner).
        awaitMain(2_000) { b.temporaryStorageText.text.isNotEmpty() && b.cacheSizeText.text.isNotEmpty() }
        assertTrue(b.cacheSizeText.top >= b.temporaryStorageText.bottom)
        assertEquals(listOf<String>(), overlaps(b.root))

        fingerTap(b.cacheLayout)
        idleMain()
        assertTrue("the clear asks to confirm", confirmShownDialog())

        assertTrue("shown: ${b.temporaryStorageText.text}", awaitMain { b.temporaryStorageText.text.toString() == "0MB" })
        assertEquals(activity.getString(R.string.clear_cache_done), ShadowToast.getTextOfLatestToast())
    }
}
