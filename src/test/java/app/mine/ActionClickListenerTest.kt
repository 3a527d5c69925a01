package app.mine

import android.Manifest
import android.view.View
import android.view.ViewGroup
import app.music.scan.MusicPlayer
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.database.entity.MusicDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.fingerTap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room music panel's buttons (ActionClickListener): the previous-song button. */
@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @After
    fun tearDown() {
        MusicPlayer.currentMusic.value = null
        rooms.stop()
    }

    /** The shown view with id [id] in the activity's window, if any. */
    private fun shown(activity: MainActivity, id: Int): View? {
        fun all(view: View): List<View> =
            (if (view.id == id) listOf(view) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList())
        return all(activity.window.decorView).firstOrNull { it.isShown }
    }

    @Test
    fun previousWithTheLastSongNoLongerInTheListDoesNotCrash() {
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        rooms.start()
        val activity = rooms.signedIn()
        rooms.enter(activity, RoomPages.room(owner = 1001, roleType = 1))
        assertTrue(awaitMain { shown(activity, R.id.room_content_status_icon)?.hasOnClickListeners() == true })
        fingerTap(shown(activity, R.id.room_content_status_icon)!!)
        assertTrue(runUntil { shown(activity, R.id.iv_floating_lyrics) != null })

        // The song last played was deleted from the list, which is empty now.
        val gone = MusicDBEntity().apply { title = "Hello"; path = "/sdcard/Music/Hello.mp3" }
        MusicPlayer.playlist.clear()
        MusicPlayer.currentMusic.value = gone
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(shown(activity, R.id.iv_floating_lyrics)!!)

        assertEquals(gone, MusicPlayer.currentMusic.value)
        assertTrue(shown(activity, R.id.iv_floating_lyrics) != null)
    }
}
