package app.tasks

import androidx.credentials.Credential
import androidx.credentials.CustomCredential
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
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

    /**
     * The credential of [type] held in [data]: a password or passkey credential when [data] holds
     * a valid one, else a custom credential carrying [data] (what the library's internal
     * Credential.createFrom does; the bundle keys are the library's, internal in this version).
     */
    @JvmStatic fun createCredential(type: String, data: android.os.Bundle): Credential = runCatching {
        when (type) {
            PasswordCredential.TYPE_PASSWORD_CREDENTIAL -> PasswordCredential(
                data.getString("androidx.credentials.BUNDLE_KEY_ID")!!,
                data.getString("androidx.credentials.BUNDLE_KEY_PASSWORD")!!
            )
            PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL ->
                PublicKeyCredential(data.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON")!!)
            else -> null
        }
    }.getOrNull() ?: CustomCredential(type, data)
}
