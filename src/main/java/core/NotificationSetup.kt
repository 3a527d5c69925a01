package core

import android.app.PendingIntent

/**
 * How a notification is built, picked by [kind]: 27 is the ongoing room notification, with the
 * vibration [pattern] and [contentIntent] that opens the app. Other parts add their kinds here.
 */
class NotificationSetup(@JvmField val kind: Int, @JvmField val pattern: LongArray?, @JvmField val contentIntent: PendingIntent?)
