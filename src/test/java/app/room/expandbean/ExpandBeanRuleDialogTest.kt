package app.room.expandbean

import android.view.View
import android.view.ViewGroup
import app.binding.GoldResultBinding
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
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

/** The bean rules: the game's rules entry opens them over the game, and their close button (shown, and reached by a finger) closes them. */
@RunWith(RobolectricTestRunner::class)
class ExpandBeanRuleDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    private fun find(view: View, kind: Class<*>): View? = when {
        kind.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), kind) }
        else -> null
    }

    @Test
    fun theGamesRulesEntryOpensTheRulesAndCloseClosesThem() {
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)
        val game = ExpandBeanDialog(activity)
        PopupHelper.showPopupWithOptions(activity, game, false, false, false, 60)
        val decor = activity.window.decorView

        val entry = (game.mViewBinding as GoldResultBinding).tvEntry
        assertTrue(awaitMain { reach(entry) == "ok" })
        fingerTap(entry)

        assertTrue(awaitMain { find(decor, ExpandBeanRuleDialog::class.java) != null })
        val rules = find(decor, ExpandBeanRuleDialog::class.java) as ExpandBeanRuleDialog
        assertNotNull(rules.mViewBinding)
        val close = (rules.mViewBinding as app.binding.ExpandBeanRuleBinding).closeButton
        assertTrue(awaitMain { reach(close) == "ok" })
        // Beside the close the popup shows the rules' picture (a placeholder): shown in the window, with a size and a picture.
        fun pictures(v: View): List<android.widget.ImageView> =
            if (v is ViewGroup) (0 until v.childCount).flatMap { pictures(v.getChildAt(it)) } else listOfNotNull(v as? android.widget.ImageView)
        val shown = pictures((rules.mViewBinding as app.binding.ExpandBeanRuleBinding).root).filter {
            it !== close && it.isShown && it.width > 0 && it.height > 0 && it.drawable != null && it.getGlobalVisibleRect(android.graphics.Rect())
        }
        assertEquals(1, shown.size)
        assertEquals(listOf<String>(), overlaps((rules.mViewBinding as app.binding.ExpandBeanRuleBinding).root))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(close)
        assertTrue(awaitMain { !rules.isShowing })
        assertTrue(game.isShowing)
    }
}
