package app.login2

import android.text.Spanned
import app.web.AgentWebFragment
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login page's agreement line (AgreementSpan): the terms-of-service words link to service.html and the
 * privacy words to privacy.html; tapping a link opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class AgreementSpanTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun eachAgreementLinkOpensItsPage() {
        backEnd.start()
        val activity = launchMain()
        activity.resetSession()
        idleMain()
        val login = activity.topPage()
        assertTrue("top page: $login", login is LoginFragment)
        val line = (login as LoginFragment).binding!!.tvAgreement
        val text = line.text as Spanned
        val links = text.getSpans(0, text.length, AgreementSpan::class.java).sortedBy { it.linkType }
        assertEquals(2, links.size)
        fun wordsOf(link: AgreementSpan) = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString()
        assertEquals(activity.getString(2131952874), wordsOf(links[0]))
        assertEquals(activity.getString(2131952512), wordsOf(links[1]))

        links[0].onClick(line)
        idleMain()
        val service = activity.topPage()
        assertTrue("top page: $service", service is AgentWebFragment)
        assertTrue((service as AgentWebFragment).getUrl(), service.getUrl().contains("service.html"))

        activity.onBackPressedDispatcher.onBackPressed()
        idleMain()
        links[1].onClick(line)
        idleMain()
        val privacy = activity.topPage() as AgentWebFragment
        assertTrue(privacy.getUrl(), privacy.getUrl().contains("privacy.html"))
    }
}
