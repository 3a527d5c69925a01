package app.music.scan

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import app.main.MainFragment
import app.network.NetworkClient
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity
import com.nw.nawa.voice.database.entity.MusicDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import fragments.FragmentFinder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding songs to the room's music list: the music list's add button opens the scan page, which finds the songs
 * in the device's media store; the picked ones are stored and come back in the music list.
 */
@RunWith(RobolectricTestRunner::class)
class ScanMusicFragmentTest {

    @get:Rule
    val files = TemporaryFolder()

    private val backEnd = FakeBackEnd()

    /** The device's media store: its audio table holds [songs] (title, artist, album, data, duration, size). */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection!!).apply { songs.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            val songs = ArrayList<Array<Any?>>()
        }
    }

    private val musicBox get() = NetworkClient.boxStore.getStore().boxFor(MusicDBEntity::class.java)

    @After
    fun tearDown() {
        musicBox.removeAll()
        DeviceMedia.songs.clear()
        backEnd.shutdown()
    }

    private fun song(title: String, singer: String): Array<Any?> {
        val file = files.newFile("$title.mp3").apply { writeBytes(ByteArray(64)) }
        return arrayOf(title, singer, "Album", file.path, 200_000, file.length())
    }

    private fun tapLater(view: View) {
        // A tap comes well after any earlier one (the app ignores quick repeats).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    /** Signs in and starts the app with an empty music list and two songs on the device; returns the launcher and the first song. */
    private fun startWithTwoDeviceSongs(): Pair<MainActivity, Array<Any?>> {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        musicBox.removeAll()
        val first = song("Desert Rose", "Sting")
        DeviceMedia.songs.add(first)
        DeviceMedia.songs.add(song("Hello", "Adele"))
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        return activity to first
    }

    /** The room page starts the music list (once the audio permission is granted); here the main page does. */
    private fun openMusicList(activity: MainActivity): MusicListFragment {
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        activity.findFragment(MainFragment::class.java)!!.start(MusicListFragment())
        assertTrue(awaitMain { activity.findFragment(MusicListFragment::class.java)?.binding != null })
        return activity.findFragment(MusicListFragment::class.java)!!
    }

    @Test
    fun theDevicesSongsAreFoundAndThePickedOnesStoredAndListed() {
        val (activity, _) = startWithTwoDeviceSongs()

        val musicList = openMusicList(activity)
        assertTrue(awaitMain { musicList.binding!!.groupEmpty.visibility == View.VISIBLE })

        tapLater(musicList.binding!!.ivAdd)
        assertTrue(awaitMain { activity.findFragment(ScanMusicFragment::class.java)?.getAdapter()?.items?.size == 2 })
        val scan = activity.findFragment(ScanMusicFragment::class.java)!!
        assertEquals(listOf("Desert Rose", "Hello"), scan.getAdapter().items.map { (it as ScanMusicEntity).title })
        assertFalse(scan.allSongs.any { it.isSelect })

        // "Select all" picks every song found; the save text turns fully opaque.
        tapLater(scan.binding!!.selectAllIcon)
        assertTrue(scan.allSongs.all { it.isSelect })
        assertEquals(1.0f, scan.binding!!.confirmText.alpha)
        assertTrue(scan.binding!!.confirmText.isClickable)
        tapLater(scan.binding!!.confirmText)

        // The stored songs leave the scan page and come back in the music list behind it.
        assertTrue(awaitMain { scan.allSongs.isEmpty() })
        assertEquals(listOf("Desert Rose", "Hello"), musicBox.all.map { it.title }.sorted())
        assertTrue(awaitMain { musicList.adapter.items.size == 2 })
        assertEquals(View.GONE, musicList.binding!!.groupEmpty.visibility)
    }

    @Test
    fun afterSavingThePageStaysWithTheSongsLeftAndItsBackIconReturnsToTheMusicList() {
        val (activity, _) = startWithTwoDeviceSongs()

        val musicList = openMusicList(activity)
        tapLater(musicList.binding!!.ivAdd)
        assertTrue(awaitMain { activity.findFragment(ScanMusicFragment::class.java)?.getAdapter()?.items?.size == 2 })
        val scan = activity.findFragment(ScanMusicFragment::class.java)!!
        val rows = scan.binding!!.songList
        assertTrue(awaitMain { rows.findViewHolderForAdapterPosition(1) != null })

        // Only "Hello" is picked and saved: the page stays on top, offering the song not saved yet.
        tapLater(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        tapLater(scan.binding!!.confirmText)
        assertTrue(awaitMain { musicBox.all.map { it.title } == listOf("Hello") })
        assertTrue(awaitMain { scan.getAdapter().items.map { (it as ScanMusicEntity).title } == listOf("Desert Rose") })
        assertTrue(FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is ScanMusicFragment)

        // Its back icon closes it; the music list below lists the saved song.
        tapLater(scan.binding!!.backIcon)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MusicListFragment })
        assertTrue(awaitMain { musicList.adapter.items.map { (it as MusicDBEntity).title } == listOf("Hello") })
    }

    @Test
    fun aSongAlreadyInTheMusicListIsNotOfferedAgain() {
        val (activity, stored) = startWithTwoDeviceSongs()
        musicBox.put(MusicDBEntity().apply {
            unique = stored[3] as String; title = "Desert Rose"; singer = "Sting"; album = "Album"
            path = stored[3] as String; duration = 200_000; size = stored[5] as Long
        })

        val musicList = openMusicList(activity)
        assertTrue(awaitMain { musicList.adapter.items.size == 1 })
        tapLater(musicList.binding!!.ivAdd)
        assertTrue(awaitMain { activity.findFragment(ScanMusicFragment::class.java)?.getAdapter()?.items?.isNotEmpty() == true })
        val scan = activity.findFragment(ScanMusicFragment::class.java)!!
        assertEquals(listOf("Hello"), scan.getAdapter().items.map { (it as ScanMusicEntity).title })
    }
}
