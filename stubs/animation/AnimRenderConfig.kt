// Stand-in for the audio player of VAP's player (com.tencent.qgame.animplayer, not served here),
// under the compiled name the copied player (animation.AnimPlayer) uses. The JVM here has no media
// codec or audio device, so no sound is played: it keeps the state that the player reads and sets.
package animation

class AnimRenderConfig {
    /** Set while the file's audio runs. */
    @Volatile
    var isPrepared = false

    @Volatile
    var stopRequested = false

    @Volatile
    var isStopped = false

    /** The thread the audio runs on, while one runs. */
    val renderThread = AnimRenderState()

    /** Whether the audio thread is quit on stop (enabled as the factory makes it). */
    val state = AnimFactory.animEngineFactory() as AnimEngine

    /** The file is ready: its audio counts as running until a stop. */
    fun onFileReady(file: BannerItemBinding) {
        stopRequested = false
        isStopped = false
        isPrepared = file.file.isFile
    }
}
