package app.task

/** Told when a frame reader has a new frame. */
fun interface FrameListener {
    fun onImageAvailable(reader: FrameReader)
}
