package dorvarel

/**
 * Run when the floating ball's window is taken down (FloatSession.destroy runs the window's
 * callbacks): the ball's views kept by DorvaRelManager are let go with it.
 */
class FloatViewCallback : Runnable {
    override fun run() {
        DorvaRelManager.waveView = null
        DorvaRelManager.svgaView = null
    }
}
