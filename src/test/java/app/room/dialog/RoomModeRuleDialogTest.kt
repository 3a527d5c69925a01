package app.room.dialog

import android.view.View
import android.view.ViewGroup
import app.binding.BadgeBinding
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.entity.RoomModeEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room mode rules: the mode panel's rule icon opens them, and their close button closes them over the panel. */
@RunWith(RobolectricTestRunner::class)
class RoomModeRuleDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        VoiceRoomManager.cachedSeatList.clear()
        backEnd.shutdown()
    }

    private fun find(view: View, kind: Class<*>): View? = when {
        kind.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), kind) }
        else -> null
    }

    @Test
    fun theModePanelsRuleIconOpensTheRules() {
        backEnd.answer("/room/theme/getMicConfig", FakeBackEnd.ok("""[{"micNum":10,"picUrl":""}]"""))
        backEnd.answer("/room/bg/listByUid", FakeBackEnd.ok("[]"))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":1,"themeId":1}""", RoomInfoEntity::class.java)
        VoiceRoomManager.cachedSeatList.add(RoomModeEntity(themeId = 1, themeName = "Chat"))
        val panel = RoomModeDialog(activity)
        PopupHelper.showPopupDefault(activity, panel, 12)

        panel.mViewBinding!!.appIvRule.performClick()

        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, RoomModeRuleDialog::class.java) != null })
        val rules = find(decor, RoomModeRuleDialog::class.java) as RoomModeRuleDialog
        (rules.mViewBinding as BadgeBinding).closeButton.performClick()
        assertTrue(awaitMain { !rules.isShowing })
        assertTrue(panel.isShowing)
    }
}
