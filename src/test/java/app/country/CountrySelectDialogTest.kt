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
import android.os.Looper
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openSettingsRowByFinger
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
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
 * The country picker of the change-password page (settings), by a finger: the countries the app stored from
 * /config/regionCountry at its start are listed (the hidden region 242 left out); picking one sets the page's region
 * code; the search button filters by the typed name; back closes the picker.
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

    /**
     * The settings' change-password page opened by a finger, the start having stored the three countries; its code
     * tapped by a finger opens the picker: its title names it, its texts don't cross, the stored countries are listed
     * (the hidden region 242 left out), each row shown (the search field lies on none).
     */
    private fun openPicker(): Pair<ResetPasswordFragment, CountrySelectDialog> {
        backEnd.answer("/config/regionCountry", ok("""{"allCountries":[
            |{"regionId":1,"nameEn":"Saudi Arabia","nameAr":"","imgFileUrl":"","regionCode":"966","simpleCode":"SA"},
            |{"regionId":242,"nameEn":"Hidden Region","nameAr":"","imgFileUrl":"","regionCode":"999","simpleCode":"HR"},
            |{"regionId":2,"nameEn":"Egypt","nameAr":"","imgFileUrl":"","regionCode":"20","simpleCode":"EG"}]}""".trimMargin()))
        val activity = backEnd.openSettingsRowByFinger(2)
        assertTrue("top page: ${activity.topPage()}", runUntil { (activity.topPage() as? ResetPasswordFragment)?.binding != null })
        val page = activity.topPage() as ResetPasswordFragment
        assertTrue("the start stores the three countries", runUntil { GiftConfigStore.instance.getBox().count() == 3L })

        fingerTapLater(page.binding!!.countryCodeView)
        assertTrue("tapping the code opens the country picker", runUntil { findShown(activity.window.decorView, CountrySelectDialog::class.java) != null })
        val picker = findShown(activity.window.decorView, CountrySelectDialog::class.java)!!
        val list = picker.getViewBinding().recyclerView
        assertTrue(runUntil { list.adapter!!.itemCount == 2 && list.childCount == 2 })
        assertEquals(setOf("Saudi Arabia", "Egypt"), names(list).toSet())
        assertEquals(page.getString(R.string.choose_country), picker.findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(emptyList<String>(), overlaps(picker))
        assertEquals(listOf("ok", "ok"), (0 until 2).map { reach(list.findViewHolderForAdapterPosition(it)!!.itemView) })
        return page to picker
    }

    /** The names the picker's rows show, in order. */
    private fun names(list: androidx.recyclerview.widget.RecyclerView) =
        (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as CountryViewHolder).binding.subtitleText.text.toString() }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun thePickerListsTheStoredCountriesAndAPickSetsTheRegionCode() {
        val (page, picker) = openPicker()
        val list = picker.getViewBinding().recyclerView

        fingerTapLater(list.findViewHolderForAdapterPosition(names(list).indexOf("Egypt"))!!.itemView)

        assertTrue(runUntil { page.binding!!.countryCodeView.text.toString() == "+20" })
        assertEquals("20", page.countryCode)
    }

    /** A typed name and the search button beside the field, tapped by a finger, leave the countries of that name. */
    @Test
    fun theSearchButtonListsTheCountriesOfTheTypedName() {
        val (_, picker) = openPicker()
        val b = picker.getViewBinding()
        assertEquals("ok", reach(b.searchInput))
        assertEquals("ok", reach(b.clearButton))
        // Well past the app's guard against quick repeat taps, the name is typed and the button tapped at once,
        // before the field's own delayed search runs (the looper's clock stands still from here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        b.searchInput.setText("egy")
        fingerTap(b.clearButton)

        assertTrue(awaitMain { b.recyclerView.adapter!!.itemCount == 1 })
        assertEquals(listOf("Egypt"), names(b.recyclerView))
    }

    /** Back, tapped by a finger, closes the picker; the change-password page stays, its code unchanged. */
    @Test
    fun backClosesThePicker() {
        val (page, picker) = openPicker()
        val code = page.binding!!.countryCodeView.text.toString()

        fingerTapLater(picker.getViewBinding().closeButton)

        assertTrue("the picker closes", runUntil { findShown(page.requireActivity().window.decorView, CountrySelectDialog::class.java) == null })
        assertEquals(code, page.binding!!.countryCodeView.text.toString())
    }
}
