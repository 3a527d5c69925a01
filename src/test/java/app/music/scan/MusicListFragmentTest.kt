package app.music.scan

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.agora.AgoraManager
import app.binding.MusicListBinding
import app.main.MainFragment
import app.network.NetworkClient
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.room.music.event.EventUploadMusicSuccess
import com.nw.nawa.voice.database.entity.MusicDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import fragments.FragmentFinder
import io.objectbox.BoxStore
import java.util.concurrent.ThreadPoolExecutor
import java.time.Duration
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room's music list: the stored songs are listed, a tapped song plays, and a song's delete button removes it for good. */
@RunWith(RobolectricTestRunner::class)
class MusicListFragmentTest {

    @get:Rule
    val files = TemporaryFolder()

    private val backEnd = FakeBackEnd()

    private val musicBox get() = NetworkClient.boxStore.getStore().boxFor(MusicDBEntity::class.java)

    @After
    fun tearDown() {
        MusicPlayer.stop()
        musicBox.removeAll()
        backEnd.shutdown()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun store(title: String, singer: String) {
        val file = files.newFile("$title.mp3").apply { writeBytes(ByteArray(64)) }
        musicBox.put(MusicDBEntity().apply {
            unique = file.path; this.title = title; this.singer = singer; album = "Album"
            path = file.path; duration = 200_000; size = file.length()
        })
    }

    @Test
    fun theStoredSongsAreListedATappedOnePlaysAndADeletedOneIsGoneForGood() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        musicBox.removeAll()
        store("Desert Rose", "Sting")
        store("Hello", "Adele")
        // The room's voice engine, which entering a room creates, mixes the songs in; nothing plays yet.
        AgoraManager.initRtcEngine()
        MusicPlayer.stop()
        MusicPlayer.currentMusic.value = null
        // The player's list holds the stored songs, as when the app adds songs (EventUploadMusicSuccess reads the store
        // again); wait until its reads of the store are done, so that none started earlier lands after the delete below.
        LiveEventBus.get(EventUploadMusicSuccess::class.java).post(EventUploadMusicSuccess())
        assertTrue(awaitMain {
            MusicPlayer.playlist.map { it.title }.sorted() == listOf("Desert Rose", "Hello") && (BoxStore.q as ThreadPoolExecutor).activeCount == 0
        })

        // The room page starts the music list (once the audio permission is granted); here the main page does.
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        activity.findFragment(MainFragment::class.java)!!.start(MusicListFragment())
        assertTrue(awaitMain { activity.findFragment(MusicListFragment::class.java)?.adapter?.items?.size == 2 })
        val page = activity.findFragment(MusicListFragment::class.java)!!
        val list = page.binding!!.rvMusic
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(1) != null })
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).contains("Desert Rose"))
        assertTrue(texts(list.findViewHolderForAdapterPosition(1)!!.itemView).contains("Hello"))
        // Back, add, the player's buttons and the rows' delete buttons take a finger at their middle; no words cross.
        val b = page.binding!!
        for (v in listOf(b.ivBack, b.ivAdd, b.ivPlayState, b.ivNext, b.ivPlayMode, b.titleText,
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete)!!)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))

        // A tapped song plays: the engine mixes its file in and its row is marked playing.
        fingerTapLater(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(awaitMain { MusicPlayer.playState.value == 1 })
        assertEquals("Hello", MusicPlayer.currentMusic.value!!.title)
        assertTrue(awaitMain { (page.adapter.items[1] as MusicDBEntity).isPlaying })
        assertFalse((page.adapter.items[0] as MusicDBEntity).isPlaying)
        assertEquals(activity.getColor(R.color.gradient_end), (list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.music_title)!!).currentTextColor)

        // The playing song's delete button: it leaves the list and the store, and stops playing.
        fingerTapLater(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_delete)!!)
        assertTrue(awaitMain { page.adapter.items.size == 1 })
        assertEquals("Desert Rose", (page.adapter.items[0] as MusicDBEntity).title)
        assertTrue(awaitMain { musicBox.all.map { it.title } == listOf("Desert Rose") })
        assertFalse(MusicPlayer.playlist.any { it.title == "Hello" })
    }

    @Test
    fun aSearchShowsTheSongsWhoseTitleOrSingerHoldsTheWords() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        musicBox.removeAll()
        store("Desert Rose", "Sting")
        store("Hello", "Adele")

        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        activity.findFragment(MainFragment::class.java)!!.start(MusicListFragment())
        assertTrue(awaitMain { activity.findFragment(MusicListFragment::class.java)?.adapter?.items?.size == 2 })
        val page = activity.findFragment(MusicListFragment::class.java)!!
        fun shown() = page.adapter.items.map { (it as MusicDBEntity).title }

        // The list follows the search box half a second after the typing stops; case does not matter.
        page.binding!!.etSearch.setText("ROSE")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf("Desert Rose"), shown())
        page.binding!!.etSearch.setText("adele")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf("Hello"), shown())
        page.binding!!.etSearch.setText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf("Desert Rose", "Hello"), shown())
    }

    @Test
    fun theListsLayoutWithoutItsSongListDoesNotBindAndNamesTheMissingView() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.music_list, null)
        root.findViewById<View>(R.id.rv_music)!!.let { (it.parent as ViewGroup).removeView(it) }
        val e = assertThrows(NullPointerException::class.java) { MusicListBinding.bind(root) }
        assertTrue(e.message!!.endsWith("id/rv_music"))
    }
}
