package app.agora

import android.util.Log
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig

/**
 * The room's voice engine (Agora): creates the engine, joins and leaves the room's channel, sets
 * the client role (speaker while the user holds a seat, listener otherwise), mutes the local mic,
 * and plays the room's sound effects. engine, rtcEngine and agoraEngine are the same engine.
 */
object AgoraManager {
    private const val TAG = "AgoraManager"

    @JvmField var engine: RtcEngine? = null
    @JvmField var rtcEngine: RtcEngine? = null
    @JvmField var agoraEngine: RtcEngine? = null

    /** Listeners of the engine's state; kept for the callers that read it. */
    @JvmField
    val listeners: ArrayList<Any> = ArrayList()

    /** True while the user is in the room's voice channel. */
    @JvmField
    var inChannel: Boolean = false

    /** Ids of the sound effects the room plays; all of them are stopped together. */
    @JvmField
    val IGNORED_ERROR_CODES: List<Int> = listOf(100086, 100091, 100092, 54665)

    private fun setEngine(value: RtcEngine?) {
        engine = value
        rtcEngine = value
        agoraEngine = value
    }

    /** Creates the engine once, with the app's event handler and INFO-level logs. */
    @JvmStatic
    fun initRtcEngine(): RtcEngine? {
        engine?.let { return it }
        return try {
            val config = RtcEngineConfig()
            config.mAppId = ""
            config.mEventHandler = AgoraEventHandler()
            config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            config.mLogConfig = RtcEngineConfig.LogConfig().apply {
                level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
                fileSizeInKB = 4 * 1024
            }
            val created = RtcEngine.create(config)
            created.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            created.enableAudioVolumeIndication(500, 3, false)
            setEngine(created)
            created
        } catch (e: Exception) {
            Log.e(TAG, "engine init failed", e)
            null
        }
    }

    /** Creates the engine (when init) and sets the role: listener when asListener, else speaker. */
    @JvmStatic
    fun initEngine(init: Boolean, asListener: Boolean) {
        val e = if (init) initRtcEngine() else engine
        e?.setClientRole(if (asListener) Constants.CLIENT_ROLE_AUDIENCE else Constants.CLIENT_ROLE_BROADCASTER)
    }

    /** Joins the room's channel as uid; a user not on a mic joins as listener. */
    @JvmStatic
    fun joinChannel(token: String?, channelName: String, uid: Int, notOnMic: Boolean) {
        val e = initRtcEngine() ?: return
        e.setClientRole(if (notOnMic) Constants.CLIENT_ROLE_AUDIENCE else Constants.CLIENT_ROLE_BROADCASTER)
        val ret = e.joinChannel(token ?: "", channelName, "", uid)
        inChannel = ret == 0
        Log.i(TAG, "joinChannel channel=$channelName uid=$uid ret=$ret")
    }

    /** Leaves the channel and stops the music and effects. */
    @JvmStatic
    fun leaveChannel() {
        engine?.let {
            it.stopAudioMixing()
            it.audioEffectManager?.stopAllEffects()
            it.leaveChannel()
        }
        inChannel = false
    }

    /**
     * Role change for a seat change: when it concerns the current user (isSelf), leaving makes
     * the user a listener and taking a seat makes the user a speaker.
     */
    @JvmStatic
    fun applyClientRole(isSelf: Boolean, leaving: Boolean) {
        if (!isSelf) return
        engine?.setClientRole(if (leaving) Constants.CLIENT_ROLE_AUDIENCE else Constants.CLIENT_ROLE_BROADCASTER)
    }

    /** Mutes or unmutes the user's own mic; a seat whose mic a manager closed (isAdmin) stays muted. */
    @JvmStatic
    fun setLocalAudioMuted(muted: Boolean, isAdmin: Boolean) {
        engine?.muteLocalAudioStream(muted || isAdmin)
    }

    /** Loads the effect file under soundId so that it starts at once later. */
    @JvmStatic
    fun playSoundEffect(soundId: Int, path: String?) {
        engine?.audioEffectManager?.preloadEffect(soundId, path)
    }

    /** Plays the effect file under soundId, loopCount extra times (-1 loops until stopped). */
    @JvmStatic
    fun startRecording(soundId: Int, loopCount: Int, path: String?) {
        engine?.audioEffectManager?.playEffect(soundId, path, loopCount, 1.0, 0.0, 100.0, false)
    }
}
