package animation

/**
 * Told how a play of a VAP animation goes (the listener an AnimView hands its events to):
 * the config once read (returning false stops the play), start, each rendered frame, the end,
 * release and failure.
 */
interface VapListener {
    fun onVideoConfigLoaded(config: AnimConfig): Boolean = true

    fun onVideoStart()

    fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

    fun onVideoComplete()

    fun onVideoDestroy()

    fun onFailed(errorType: Int, errorMsg: String?)
}
