package core

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.util.ResourceUtils
import com.nw.nawa.voice.R

/** What the running app offers its helpers: its activity on top, its settings, its notifications. */
object AppRuntime {
    /** The web client id of the app's Google project (a setting, string default_web_client_id). */
    @JvmStatic
    fun serverClientId(): String = ResourceUtils.getApp().getString(R.string.default_web_client_id)

    /** The activity on top; throws when none is showing. */
    @JvmStatic
    fun currentActivity(): Activity =
        ResourceUtils.getTopActivity() ?: throw IllegalStateException("no activity is showing")

    /** Builds the notification that [setup] describes on [channelId], making the channel first. */
    @JvmStatic
    fun getNotification(channelId: String, setup: NotificationSetup): Notification {
        val context: Context = ResourceUtils.getApp()
        val name = context.getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
                channel.vibrationPattern = setup.pattern
                manager.createNotificationChannel(channel)
            }
        }
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.app_icon)
            .setContentTitle(name)
            .setOngoing(true)
            .setVibrate(setup.pattern)
            .setContentIntent(setup.contentIntent)
            .build()
    }
}
