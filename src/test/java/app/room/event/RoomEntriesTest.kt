package app.room.event

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import api.callback.RoomGameDialog
import app.egg.EggDialog
import app.music.scan.MusicListFragment
import app.music.scan.MusicPlayer
import app.room.expandbean.ExpandBeanDialog
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.GiftFlows.Companion.tap
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The room's own entries beside the seats and the chat: the game entry opens the room's game menu (eggs, beans), the
 * music icon of a seated user opens the music panel, whose play-mode and volume buttons work and whose list button
 * reaches the music list, and the input's picture button sends a picked picture to the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomEntriesTest {

    @get:Rule
    val files = TemporaryFolder()

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @org.junit.Before
    fun noGuide() {
        // No swipe guide over the room (the first entry's).
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
    }

    @After
    fun tearDown() = rooms.stop()

    /** A finger's tap at [view]'s middle, once the click interval of the tap before it has passed. */
    private fun press(view: View) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(view)
    }

    /** The shown view with id [id] in the activity's window, if any. */
    private fun shown(activity: MainActivity, id: Int): View? {
        fun all(view: View): List<View> =
            (if (view.id == id) listOf(view) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList())
        return all(activity.window.decorView).firstOrNull { it.isShown }
    }

    /** The game menu opened from the room's game entry; it lists the room's two games. */
    private fun openGameMenu(activity: MainActivity): RecyclerView {
        // The room's game list shows the entry and makes it open the menu.
        assertTrue("the game entry shows (game lists asked: ${backEnd.requestsTo("/game/h5List").size})",
            runUntil { shown(activity, R.id.room_content_avatar)?.hasOnClickListeners() == true })
        assertEquals("ok", reach(shown(activity, R.id.room_content_avatar)!!))
        press(shown(activity, R.id.room_content_avatar)!!)
        val decor = activity.window.decorView
        assertTrue("the game menu shows", runUntil { find(decor, RoomGameDialog::class.java)?.isShow == true })
        val games = find(decor, RoomGameDialog::class.java)!!.mViewBinding!!.leftList
        assertTrue(runUntil { games.findViewHolderForAdapterPosition(1) != null })
        return games
    }

    @Test
    fun theGameEntryOpensTheGameMenuWhoseEggsAndBeansOpenTheirGames() {
        backEnd.answer("/game/h5List", ok("""[{"gameId":"1","gameName":"Eggs","gameUri":"app://NativeGame/Egg","gameLevel":0},
            |{"gameId":"2","gameName":"Beans","gameUri":"app://NativeGame/Bean","gameLevel":0}]""".trimMargin()))
        backEnd.answer("/egg/getRecentPrizes", ok("[]"))
        rooms.start()
        val activity = rooms.signedIn()
        rooms.enter(activity, RoomPages.room(owner = 777, roleType = 0))
        val decor = activity.window.decorView

        tap(openGameMenu(activity).findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue("the eggs open", awaitMain { find(decor, EggDialog::class.java)?.isShow == true })
        find(decor, EggDialog::class.java)!!.dismiss()
        assertTrue(runUntil { find(decor, EggDialog::class.java) == null && find(decor, RoomGameDialog::class.java) == null })

        tap(openGameMenu(activity).findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue("the beans open", awaitMain { find(decor, ExpandBeanDialog::class.java)?.isShow == true })
    }

    @Test
    fun aSeatedUsersMusicIconOpensTheMusicPanelWhoseModeVolumeAndListButtonsWork() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        rooms.start()
        val activity = rooms.signedIn()
        // The user's own room: the user sits on its first seat.
        rooms.enter(activity, RoomPages.room(owner = 1001, roleType = 1))
        // The room content's music entry (MusicStatusBinder's icon) shows for a seated user.
        assertTrue("the music icon shows", awaitMain { shown(activity, R.id.room_content_status_icon)?.hasOnClickListeners() == true })

        assertEquals("ok", reach(shown(activity, R.id.room_content_status_icon)!!))
        press(shown(activity, R.id.room_content_status_icon)!!)

        assertTrue("the music panel shows", runUntil { shown(activity, R.id.iv_music_pause) != null })
        // Over the seats and the chat, each of its buttons takes the finger.
        val buttons = listOf(R.id.iv_music_source_loop, R.id.iv_play_list, R.id.iv_music_pause, R.id.iv_floating_lyrics,
            R.id.iv_background_style, R.id.iv_speaker_close, R.id.iv_account_permission, R.id.iv_music_list)
        assertTrue(runUntil { buttons.all { reach(shown(activity, it)!!) == "ok" } })
        // Its play-mode button goes to the next mode; its volume buttons move the volume a tenth up and down.
        val mode = MusicPlayer.playMode
        press(shown(activity, R.id.iv_account_permission)!!)
        assertEquals((mode + 1) % 3, MusicPlayer.playMode)
        val bar = shown(activity, R.id.seekbar_speaker_slider) as SeekBar
        val up = minOf(bar.progress + 10, 100)
        press(shown(activity, R.id.iv_music_list)!!)
        assertEquals(listOf(up, up), listOf(bar.progress, MusicPlayer.volumeLive.value))
        press(shown(activity, R.id.iv_music_source_loop)!!)
        assertEquals(listOf(up - 10, up - 10), listOf(bar.progress, MusicPlayer.volumeLive.value))
        press(shown(activity, R.id.iv_background_style)!!)
        assertTrue("the music list opens", runUntil { activity.findFragment(MusicListFragment::class.java) != null })
    }

    @Test
    fun aPicturePickedFromTheInputIsUploadedAndSentToTheRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        backEnd.answer("/room/stream/checkSendMsg", ok("{}"))
        backEnd.answer("/user/file/upload", ok("""{"fileMd5":"","fileName":"cat.jpg","filePath":"","fileSize":64,"fileType":"jpg","url":"https://cdn.example/cat.jpg"}"""))
        rooms.start()
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, RoomPages.room(owner = 777, roleType = 0))
        // The bottom bar's chat button opens the input; the room lets the user send.
        (room.binding!!.drawer.firstView as View).performClick()
        assertTrue(awaitMain { room.inputDialog?.isSending == true })

        tap(room.inputDialog!!.mViewBinding!!.ivActionSecond)

        // The album (a picker of the device) hands back the picked picture.
        val picture = files.newFile("cat.jpg").apply { writeBytes(ByteArray(64)) }
        val picked = LocalMedia().apply { path = picture.path; realPath = picture.path; width = 40; height = 30; mimeType = "image/jpeg" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))

        assertTrue("the picture is uploaded", awaitMain { backEnd.requestsTo("/user/file/upload").isNotEmpty() })
        assertTrue("the picture goes to the room", awaitMain {
            rooms.sent("sendRoomBroadcast").any { it.get("eventType").asString == "EVENT_SEND_PIC" }
        })
        val pic = JsonParser.parseString(rooms.sent("sendRoomBroadcast").first { it.get("eventType").asString == "EVENT_SEND_PIC" }
            .get("data").asString).asJsonObject
        assertEquals("https://cdn.example/cat.jpg", pic.get("picUrl").asString)
        assertEquals(listOf(40, 30), listOf(pic.get("w").asInt, pic.get("h").asInt))
    }
}
