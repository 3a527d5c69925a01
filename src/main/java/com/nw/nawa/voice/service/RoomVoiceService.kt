/*
 * Runs as an Android service that promotes itself to the foreground with a notification held by
 * GoogleLoginHelper when it is created, and removes every notification the app has posted when it
 * is destroyed. Any exception thrown while going to the foreground is caught and logged, so
 * onCreate does not crash. onBind returns null, so clients cannot bind to it.
 */
package com.nw.nawa.voice.service

import androidx.core.app.ServiceCompat
import app.common.Logger2
import app.util.ResourceUtils
import app.login.GoogleLoginHelper
import androidx.core.app.NotificationManagerCompat
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

class RoomVoiceService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        runCatching {
            // The foreground notification id is picked at random from 1 to 10000 inclusive on each
            // creation, so 0 is never used.
            val nextInt: Int = (1..10000).random()
            // When no notification is available, the service is not promoted to the foreground.
            val notification = GoogleLoginHelper.notification
            // 绑定前台通知
            if (notification != null) {
                // On API 30 and newer, the ServiceCompat overload is used with a foreground
                // service type of 0. Older releases call the platform startForeground directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ServiceCompat.startForeground(
                        this,
                        nextInt,
                        notification,
                        0
                    )
                } else {
                    startForeground(
                        nextInt,
                        notification
                    )
                }
            }
        }.onFailure {
            Logger2.debug("RoomVoiceService", it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the application context from ResourceUtils and cancels all of this app's
        // notifications, not only the one posted in onCreate.
        NotificationManagerCompat.from(ResourceUtils.getApp()).cancelAll()
    }
}
