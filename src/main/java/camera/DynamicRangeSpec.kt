package camera

/** The dynamic range (SDR, HDR ...) of a camera stream. */
typealias DynamicRangeSpec = androidx.camera.core.DynamicRange
