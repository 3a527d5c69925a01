package app.extra

import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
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
 * The blacklist, opened from the settings list's row of tag 10: it lists the blocked users, and a row's remove
 * button, a word that shows, takes its user off the blacklist; a refused remove keeps the row.
 */
@RunWith(RobolectricTestRunner::class)
class ExtraSettingFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** The blacklist with two blocked users, its first row's remove button tapped. */
    private fun removeFirstBlockedUser(): ExtraSettingFragment {
        backEnd.answer("/user/blacklist/list", ok("""[{"uid":3001,"nick":"Rami","blacklistUid":3001},{"uid":3002,"nick":"Lina","blacklistUid":3002}]"""))
        val page = backEnd.openSettingsRowByFinger(1).topPage() as ExtraSettingFragment
        assertTrue(runUntil { page.userListAdapter.items.size == 2 })
        layOutScreen(page.requireView())
        // The row's remove button: UserInfoAdapter's mode tag, shown in list type 3, with a word and a size to be found.
        val row = page.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val remove = row.findViewById<android.view.View>(R.id.nsv_loading_spin4)!!
        assertTrue(remove.isShown && remove.width > 0 && remove.height > 0)
        assertEquals("Remove", (remove as? android.widget.TextView)?.text?.toString())
        remove.performClick()
        assertTrue(awaitMain { backEnd.requestsTo("/user/blacklist/remove").isNotEmpty() })
        assertEquals(3001, dataOf(backEnd.requestsTo("/user/blacklist/remove").single())["tgUid"].asInt)
        return page
    }

    @Test
    fun theRemoveButtonTakesTheUserOffTheBlacklist() {
        backEnd.answer("/user/blacklist/remove", ok("{}"))
        val page = removeFirstBlockedUser()
        assertTrue(awaitMain { page.userListAdapter.items.size == 1 })
        assertEquals("Lina", (page.userListAdapter.items.single() as UserInfoEntity).nick)
        assertEquals(page.getString(R.string.blacklist_removed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedRemoveKeepsTheRow() {
        backEnd.answer("/user/blacklist/remove", """{"code":500,"msg":"not now","data":null}""")
        val page = removeFirstBlockedUser()
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "not now" })
        assertEquals(listOf("Rami", "Lina"), page.userListAdapter.items.map { (it as UserInfoEntity).nick })
    }
}
