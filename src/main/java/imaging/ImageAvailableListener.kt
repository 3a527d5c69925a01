package imaging

/** Told when [imageProxy] has a new frame. */
interface ImageAvailableListener {
    fun onImageAvailable(imageProxy: ImageReaderSource)
}
