package service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.login.GoogleLoginHelper
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.service.RoomVoiceService

/**
 * Keeps the app in the foreground while the user is in a voice room (Android 11 to 13): [create]
 * builds the ongoing notification RoomVoiceService shows (GoogleLoginHelper.notification) and
 * starts that service; [instance] is the started service's intent, which leaving the room stops.
 */
object RoomServiceManager {
    private const val CHANNEL_ID = "voice_room"

    @JvmStatic
    var instance: Intent? = null

    @JvmStatic
    fun create(): Intent {
        val context = ResourceUtils.getApp()
        GoogleLoginHelper.notification = buildNotification(context)
        val intent = Intent(context, RoomVoiceService::class.java)
        ContextCompat.startForegroundService(context, intent)
        return intent
    }

    /** Stops the room's service, if it was started. */
    @JvmStatic
    fun stop() {
        val intent = instance ?: return
        ResourceUtils.getApp().stopService(intent)
        instance = null
    }

    private fun buildNotification(context: Context): android.app.Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.room_service_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.room_service_running))
            .setOngoing(true)
            .build()
    }
}
