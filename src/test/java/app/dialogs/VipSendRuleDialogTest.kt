package app.dialogs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.binding.VipSendBinding
import app.binding.VipSendRuleBinding
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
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
import vip.VipFragment
import java.time.Duration

/** The VIP send list's rule icon opens the sending rules; their close button closes them. */
@RunWith(RobolectricTestRunner::class)
class VipSendRuleDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private inline fun <reified T : View> find(view: View): T? = findIn(view, T::class.java)

    private fun <T : View> findIn(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findIn(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun theRulesOpenFromTheSendListAndClose() {
        backEnd.answer("/shop/prop/user/list", ok("[]"))
        backEnd.answer("/user/vip/list", ok("[]"))
        // The signed-in user is a VIP 5, who may give VIP; the "me" tab's VIP entry opens the VIP page.
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"1001","nick":"Me","avatar":"","gender":1,"birth":"2000-01-01","countryIcon":"","userDesc":"","vipInfo":{"useDays":30,"vipLevel":5},"medalList":[],"titleList":[],"userIdentity":[]}"""))
        val (activity, mine) = backEnd.openMeTab()
        fingerTap(mine.binding!!.vipEntry)
        val vip = activity.topPage() as VipFragment
        fingerTap(vip.binding!!.ivHelp)
        val sendList = find<VipSendDialog>(activity.window.decorView)!!
        idleMain()
        assertEquals("ok", reach((sendList.mViewBinding as VipSendBinding).closeView))
        fingerTap((sendList.mViewBinding as VipSendBinding).closeView)

        val rules = find<VipSendRuleDialog>(activity.window.decorView)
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
