package app.room2

/** Told when the metering session (EntranceEffectPlayer kind 0) made its surface again. */
fun interface SurfaceResetListener {
    fun onSurfaceReset()
}
