package app.tasks

import com.netease.nimlib.sdk.media.player.AudioPlayer

/** The voice-message player that is playing now (one at a time), and the pages the home lists reached. */
object AudioPlayerHolder {
    /** The player of the voice message being played, or null. */
    @JvmField var player: AudioPlayer? = null

    /** The next page of the country room list to load (from 1). */
    @JvmField var regionPageNo: Int = 1

    /** The next page of the new-user room list to load (from 1). */
    @JvmField var newUserPageNo: Int = 1

    /** A crash report of [error] of the given type. */
    @JvmStatic fun createReport(error: Throwable?, type: app.report.ReportType) = app.report.ReportData(error, type)

    /** The credential of [type] held in [data]. */
    @JvmStatic fun createCredential(type: String, data: android.os.Bundle) = androidx.credentials.Credential.createFrom(type, data)
}
