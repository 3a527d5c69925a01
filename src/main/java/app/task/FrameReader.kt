package app.task

import android.view.Surface
import androidx.camera.core.ImageProxy
import java.util.concurrent.Executor

/** A source of camera frames: its size, format, surface and frames, and a listener for new ones. */
interface FrameReader {
    fun acquireLatest(): ImageProxy?
    fun acquireNext(): ImageProxy?
    fun close()
    fun getImageFormat(): Int
    fun getHeight(): Int
    fun getWidth(): Int
    fun getMaxImages(): Int
    fun getSurface(): Surface
    fun setListener(listener: FrameListener?, executor: Executor?)
    fun clearListener()
}
