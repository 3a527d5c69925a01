package app.country

import app.box.BoxInfo
import app.factory.ObjectFactory
import app.gift2.GiftConfigStore
import app.settings.ResetPasswordFragment
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openSettingsRow
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The country picker of the change-password page (settings): the countries the app stored from /config/regionCountry
 * at its start are listed (the hidden region 242 left out); picking one sets the page's region code.
 */
@RunWith(RobolectricTestRunner::class)
class CountrySelectDialogTest {

    private val backEnd = FakeBackEnd()

    /**
     * The stored countries' box of this test's start: GiftConfigStore is one for the whole test run and keeps the box
     * of the store it first saw, while each test's start closes that store and opens a new, empty one.
     */
    @Before
    fun countriesOfThisStart() {
        GiftConfigStore::class.java.getDeclaredField("boxLazy").apply { isAccessible = true }
            .set(GiftConfigStore.instance, lazy { ObjectFactory(3).invoke() as BoxInfo<*> })
    }

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun thePickerListsTheStoredCountriesAndAPickSetsTheRegionCode() {
        backEnd.answer("/config/regionCountry", ok("""{"allCountries":[
            |{"regionId":1,"nameEn":"Saudi Arabia","nameAr":"","imgFileUrl":"","regionCode":"966","simpleCode":"SA"},
            |{"regionId":242,"nameEn":"Hidden Region","nameAr":"","imgFileUrl":"","regionCode":"999","simpleCode":"HR"},
            |{"regionId":2,"nameEn":"Egypt","nameAr":"","imgFileUrl":"","regionCode":"20","simpleCode":"EG"}]}""".trimMargin()))
        val activity = backEnd.openSettingsRow(2)
        val page = activity.topPage()
        assertTrue("top page: $page", page is ResetPasswordFragment)
        page as ResetPasswordFragment
        assertTrue("the start stores the three countries", runUntil { GiftConfigStore.instance.getBox().count() == 3L })

        page.binding!!.countryCodeView.performClick()
        idleMain()
        val picker = findShown(activity.window.decorView, CountrySelectDialog::class.java)
        assertNotNull("tapping the code opens the country picker", picker)
        val list = picker!!.getViewBinding().recyclerView
        assertTrue(awaitMain { list.adapter!!.itemCount == 2 })
        layOutScreen(list)
        val names = (0 until 2).map { (list.findViewHolderForAdapterPosition(it) as CountryViewHolder).binding.subtitleText.text.toString() }
        assertEquals(setOf("Saudi Arabia", "Egypt"), names.toSet())

        val egypt = names.indexOf("Egypt")
        list.findViewHolderForAdapterPosition(egypt)!!.itemView.performClick()
        assertTrue(runUntil { page.binding!!.countryCodeView.text.toString() == "+20" })
        assertEquals("20", page.countryCode)
    }
}
