package app.net

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The adapter as the menu callback of an action menu view (kind 27) and of a toolbar (other kinds). */
@RunWith(RobolectricTestRunner::class)
// Menu callbacks on plain views: a plain Application hosts them, not the app's own start.
@Config(application = Application::class)
class CallbackAdapterTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    private class Recorder : MenuBuilder.Callback {
        val changed = mutableListOf<MenuBuilder>()
        override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) = false
        override fun onMenuModeChange(menu: MenuBuilder) { changed += menu }
    }

    @Test
    fun actionMenuViewModeChangeReachesTheViewCallback() {
        val view = ActionMenuView(context)
        val recorder = Recorder()
        view.setMenuCallbacks(null, recorder)
        val menu = view.menu as MenuBuilder
        menu.setCallback(CallbackAdapter(27, view))

        menu.changeMenuMode()

        assertEquals(listOf(menu), recorder.changed)
    }

    @Test
    fun actionMenuViewItemReachesItsClickListener() {
        val view = ActionMenuView(context)
        val clicked = mutableListOf<MenuItem>()
        view.setOnMenuItemClickListener { clicked += it; true }
        val menu = view.menu as MenuBuilder
        menu.setCallback(CallbackAdapter(27, view))
        val item = menu.add("Share")

        assertTrue(menu.performItemAction(item, 0))
        assertEquals(listOf(item), clicked)
    }

    @Test
    fun toolbarModeChangePreparesTheMenuAndTellsTheToolbarCallback() {
        val toolbar = Toolbar(context)
        val recorder = Recorder()
        toolbar.setMenuCallbacks(null, recorder)
        val prepared = mutableListOf<Menu>()
        toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
            override fun onMenuItemSelected(menuItem: MenuItem) = false
            override fun onPrepareMenu(menu: Menu) { prepared += menu }
        })
        val menu = toolbar.menu as MenuBuilder
        menu.setCallback(CallbackAdapter(0, toolbar))

        menu.changeMenuMode()

        assertEquals(listOf<Menu>(menu), prepared)
        assertEquals(listOf(menu), recorder.changed)
    }
}
