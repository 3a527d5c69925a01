package app.login2

import app.web.AgentWebFragment
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login page's buttons (LoginClickListener): "feedback" opens the feedback web page, reachable before signing in. */
@RunWith(RobolectricTestRunner::class)
class LoginClickListenerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun feedbackOpensTheFeedbackPage() {
        backEnd.start()
        val activity = launchMain()
        activity.resetSession()
        idleMain()
        val login = activity.topPage() as LoginFragment

        login.binding!!.tvLoginForFeedback.performClick()
        idleMain()

        val page = activity.topPage()
        assertTrue("top page: $page", page is AgentWebFragment)
        assertTrue((page as AgentWebFragment).getUrl(), page.getUrl().contains("#/feedback"))
    }
}
