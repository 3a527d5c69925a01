package app.image.data

import app.task.CaptureTags

/** What is known of a frame: an optional source, the capture tags and the sensor timestamp. */
class FrameInfo(@JvmField val source: Any?, @JvmField val tags: CaptureTags, @JvmField val timestamp: Long)
