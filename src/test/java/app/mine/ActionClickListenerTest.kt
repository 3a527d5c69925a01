package app.mine

import android.Manifest
import app.music.scan.MusicPlayer
import com.nw.nawa.voice.R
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

    @Test
    fun previousWithTheLastSongNoLongerInTheListDoesNotCrash() {
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        rooms.start()
        val activity = rooms.signedIn()
        rooms.enter(activity, RoomPages.room(owner = 1001, roleType = 1))
        assertTrue(awaitMain { rooms.shown(activity, R.id.room_content_status_icon)?.hasOnClickListeners() == true })
        fingerTap(rooms.shown(activity, R.id.room_content_status_icon)!!)
        assertTrue(runUntil { rooms.shown(activity, R.id.iv_floating_lyrics) != null })

        // The song last played was deleted from the list, which is empty now.
        val gone = MusicDBEntity().apply { title = "Hello"; path = "/sdcard/Music/Hello.mp3" }
        MusicPlayer.playlist.clear()
        MusicPlayer.currentMusic.value = gone
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(rooms.shown(activity, R.id.iv_floating_lyrics)!!)

        assertEquals(gone, MusicPlayer.currentMusic.value)
        assertTrue(rooms.shown(activity, R.id.iv_floating_lyrics) != null)
    }
}
