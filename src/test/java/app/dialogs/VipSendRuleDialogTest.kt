package app.dialogs

import android.os.Looper
import app.binding.VipSendBinding
import app.binding.VipSendRuleBinding
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.openVipSendList
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The VIP send list's rule icon opens the sending rules; their close button closes them. */
@RunWith(RobolectricTestRunner::class)
class VipSendRuleDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    @Test
    fun theRulesOpenFromTheSendListAndClose() {
        backEnd.answer("/shop/prop/user/list", ok("[]"))
        backEnd.answer("/user/vip/list", ok("[]"))
        val (activity, sendList) = backEnd.openVipSendList()
        idleMain()
        assertEquals("ok", reach((sendList.mViewBinding as VipSendBinding).closeView))
        fingerTap((sendList.mViewBinding as VipSendBinding).closeView)

        val rules = findShown(activity.window.decorView, VipSendRuleDialog::class.java)
        assertNotNull("the rule icon opens the rules", rules)
        assertTrue(rules!!.isShow)
        // The close button shows and takes a finger; the title and the rules lie apart.
        idleMain()
        val views = rules.mViewBinding as VipSendRuleBinding
        assertEquals("ok", reach(views.closeButton))
        assertEquals(listOf<String>(), overlaps(views.root))
        fingerTap(views.closeButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("the close button closes them", rules.isShow)
    }
}
