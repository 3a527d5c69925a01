package app.profile

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenUserProfile

/** Opens a user's profile page: posts EventOpenUserProfile, which the main screen handles. */
object ProfileLauncher {
    @JvmStatic
    fun open(context: Context?, uid: Int) {
        LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(uid))
    }
}
