package com.nw.nawa.voice.service

import A1.ServiceCompat
import H1.Logger2
import H1.ResourceUtils
import H3.GoogleLoginHelper
import g0.NotificationManagerWrapper
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

class RoomVoiceService : Service() {

    /**
     * Binding is not supported; only started use is possible.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Any failure while entering the foreground is logged instead of crashing onCreate.
        runCatching {
            // startForeground rejects an id of 0, and this range never produces 0.
            val nextInt: Int = (1..10000).random()
            val notification = GoogleLoginHelper.notification
            // 绑定前台通知
            if (notification != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ServiceCompat.startForeground(
                        this,
                        nextInt,
                        notification
                    )
                } else {
                    startForeground(
                        nextInt,
                        notification
                    )
                }
            }
        }.onFailure {
            Logger2.d("RoomVoiceService", it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every notification of the app, not only the one shown by this service.
        NotificationManagerWrapper(ResourceUtils.getApplication()).manager.cancelAll()
    }
}
