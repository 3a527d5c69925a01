package app.camera.listener

import app.task.FrameListener
import app.task.FrameReader

/** Passes a wrapped reader's frame notices on to [listener], naming the wrapper as the reader. */
class ListenerAdapter(private val wrapper: FrameReader, private val listener: FrameListener?) : FrameListener {
    override fun onImageAvailable(reader: FrameReader) {
        listener?.onImageAvailable(wrapper)
    }
}
