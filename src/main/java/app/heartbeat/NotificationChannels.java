/*
 * Static helpers, each wrapping one platform call: looking up or building notification channels,
 * turning off a channel's lights, vibration and sound, creating a HardwareBuffer, clipping a
 * canvas, and formatting a date.
 */
package app.heartbeat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public abstract class NotificationChannels {
    public static NotificationChannel getChannel(NotificationManager notificationManager) {
        // This lookup and createDefaultChannel use the same fixed id, so it finds a channel built
        // by that method once it has been created in the manager.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createDefaultChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static NotificationChannel createChannel(String id, String name) {
        // Unlike createDefaultChannel, the caller supplies the id and the importance passed is 2
        // rather than 4.
        return new NotificationChannel(id, name, 2);
    }

    public static HardwareBuffer createHardwareBuffer(int width, int height) {
        return HardwareBuffer.create(width, height, 1, 1, 819);
    }

    public static String formatDate(LocalDateTime date) {
        // ISO_LOCAL_DATE keeps only the year, month and day and drops the time of day.
        return date.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static void noOp() {

    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void clipOutRect(Canvas canvas, Rect rect) {
        canvas.clipOutRect(rect);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void clearSound(NotificationChannel channel) {
        // Passing null for both the sound and its audio attributes leaves the channel with no
        // sound.
        channel.setSound(null, null);
    }
}
