package app.mine

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogLanguageChangeBinding
import app.dialog.language.LanguageChangeDialog
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMeTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceStore

/**
 * The "me" tab's language entry (SelectionCallback kind 0): the language picked in the dialog is sent to
 * /user/live/updateUserLang by its code; when the back end refuses, its message is shown, the loading ends and
 * the app keeps its language.
 */
@RunWith(RobolectricTestRunner::class)
class SelectionCallbackTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun thePickedLanguageIsSentByItsCodeAndARefusalKeepsTheLanguage() {
        backEnd.answer("/user/live/updateUserLang", """{"code":500,"msg":"Try again later","data":null}""")
        val (activity, mine) = backEnd.openMeTab()
        val languageBefore = PreferenceStore.getString("APP_LANGUAGE", "")

        mine.binding!!.languageEntry.performClick()
        idleMain()
        val dialog = findShown(activity.window.decorView, LanguageChangeDialog::class.java)
        assertNotNull("the language dialog opens", dialog)
        val list: RecyclerView = (dialog!!.mViewBinding as DialogLanguageChangeBinding).recyclerView
        layOutScreen(list)
        // The fourth row is Spanish.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        assertTrue(awaitMain { backEnd.requestsTo("/user/live/updateUserLang").isNotEmpty() })
        assertEquals("es-ES", dataOf(backEnd.requestsTo("/user/live/updateUserLang").single()).get("newLang").asString)
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "Try again later" })
        assertNull("loading ended", mine.loadingDialog)
        assertEquals(languageBefore, PreferenceStore.getString("APP_LANGUAGE", ""))
    }
}
