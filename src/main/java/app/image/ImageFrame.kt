package app.image

import androidx.camera.core.ImageProxy

/** A camera frame: CameraX's image, whose planes hold the pixels and which is closed after use. */
typealias ImageFrame = ImageProxy
