package app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import fragments.FragmentFinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings list: its change-password row (tag 2, third row) opens the change-password page. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    @Test
    fun theChangePasswordRowOpensTheChangePasswordPage() {
        val activity = launchMain()
        activity.showFragment(SettingFragment())
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as SettingFragment
        assertEquals(2, page.entities[2].tag)
        val recycler: RecyclerView = page.binding!!.recycler
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 1920)
        idleMain()

        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleMain()

        val top = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $top", top is ResetPasswordFragment)
    }
}
