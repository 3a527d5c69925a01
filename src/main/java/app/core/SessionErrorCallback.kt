package app.core

import androidx.camera.core.impl.SessionConfig
import app.room2.EntranceEffectPlayer
import app.room2.SurfaceResetListener

/**
 * A camera session's error listener, chosen by [kind]: 1 belongs to the metering session
 * (EntranceEffectPlayer kind 0): the session config is made again and its owner told that the
 * surface was reset.
 */
class SessionErrorCallback(@JvmField val kind: Int, @JvmField val target: Any?) : SessionConfig.ErrorListener {
    override fun onError(sessionConfig: SessionConfig, error: SessionConfig.SessionError) {
        when (kind) {
            1 -> {
                val session = target as EntranceEffectPlayer
                session.frFragment = session.createSessionConfig()
                (session.mHolder as SurfaceResetListener?)?.onSurfaceReset()
            }
            else -> throw IllegalArgumentException("SessionErrorCallback kind $kind")
        }
    }
}
