package app.config

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.network.HttpManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventShowAnniversary
import app.common.Logger2
import com.nw.nawa.voice.business.main.entity.AnniversaryResEntity
import com.nw.nawa.voice.business.main.entity.ConfigEntity

/**
 * App-wide settings from the server (config, anniversary resources, audit flag), the share a web
 * page asked for, and the visitor list's page. Several names read the same share values.
 */
object ConfigHolder {
    /** The app configuration the server sent, or null before it arrived. */
    @JvmField var config: ConfigEntity? = null

    /** Whether this version is under store review. */
    @JvmField var auditVersion: Boolean = false

    /** The next page of the visitor list to load (from 1). */
    @JvmField var pageNo: Int = 1

    /** The anniversary event's resources, as also read under [anniversary]. */
    @JvmField var anniversaryRes: AnniversaryResEntity? = null
    var anniversary: AnniversaryResEntity?
        get() = anniversaryRes
        set(value) {
            anniversaryRes = value
        }

    /**
     * Loads the app configuration (/config/configure) into [config]; [owner] is the screen that
     * asked. A failed request leaves [config] as it was, for the next heartbeat to try again.
     */
    @JvmStatic
    fun attach(owner: LifecycleOwner) {
        HttpManager.request(false, "/config/configure", emptyMap(), ConfigEntity::class.java) { code, data, _ ->
            if (code == 200) config = data as ConfigEntity?
        }
    }

    /**
     * Shows the anniversary animation of event [id] after [delayMs] ms, while [owner] is alive and
     * [id] is still the current event (the popup counts down from its longest time, 20 s).
     */
    @JvmStatic
    fun showAnniversary(owner: LifecycleOwner, id: Int, delayMs: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && anniversaryRes?.id == id) {
                LiveEventBus.get(EventShowAnniversary::class.java).post(EventShowAnniversary(20))
            }
        }, delayMs)
    }

    // ---- the share a web page asked for (openShareDialog) ----

    /** The activity the share belongs to; reported back with the share. */
    @JvmField var shareSource: String = ""
    @JvmField var shareUrl: String = ""

    /** The share's picture. */
    @JvmField var shareCover: String = ""

    /** Where tapping the shared message leads. */
    @JvmField var shareTitle: String = ""

    /** The link shared as text. */
    @JvmField var shareContent: String = ""

    /** The share dialog's title. */
    @JvmField var shareText: String = ""

    /** Where the share's picture can be saved from. */
    @JvmField var saveUrl: String = ""

    var actId: String
        get() = shareSource
        set(value) {
            shareSource = value
            shareUrl = value
        }
    var picUrl: String
        get() = shareCover
        set(value) {
            shareCover = value
        }
    var skipUri: String
        get() = shareTitle
        set(value) {
            shareTitle = value
        }
    var landingUrl: String
        get() = shareContent
        set(value) {
            shareContent = value
        }
    /** The shared message's picture and link, as the anniversary share sends them. */
    val anniversaryType: String
        get() = shareCover
    val anniversaryData: String
        get() = shareTitle

    var title: String
        get() = shareText
        set(value) {
            shareText = value
        }

    /** Logs a debug line under [tag]. */
    @JvmStatic fun debug(tag: String?, message: Any?) = Logger2.log(Log.DEBUG, tag, message)

    /** Logs an error line under [tag]. */
    @JvmStatic fun logError(tag: String?, message: Any?) = Logger2.log(Log.ERROR, tag, message)

    /** Logs an error line under [tag] with the stack trace of [error]. */
    @JvmStatic
    fun logError(tag: String?, message: Any?, error: Throwable?) =
        Logger2.log(Log.ERROR, tag, Logger2.toText(message) + "\n" + Logger2.toText(error))

    /**
     * The request data of a Google id-token sign-in: the server client id the token is for and the
     * nonce to bind into it (none when null).
     */
    @JvmStatic
    fun toBundle(serverClientId: String, nonce: String?): android.os.Bundle = android.os.Bundle().apply {
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce)
    }
}
