package app.task

import android.util.Range
import android.util.Size

/** A camera surface that can be handed on (CameraX's deferrable surface). */
typealias SurfaceHandle = androidx.camera.core.impl.DeferrableSurface

/** Extra options of a camera stream. */
typealias StreamOptions = androidx.camera.core.impl.Config

/** A camera the streams come from. */
typealias CameraRef = androidx.camera.core.impl.CameraInternal

/** One output of a capture session: its surface, the surfaces sharing it, mirror mode, group and dynamic range. */
data class OutputSpec(
    val surface: SurfaceHandle,
    val sharedSurfaces: List<SurfaceHandle>,
    val mirrorMode: Int,
    val surfaceGroupId: Int,
    val dynamicRange: androidx.camera.core.DynamicRange,
)

/** What a camera stream delivers: size, dynamic range, frame rate range, options and whether zero-shutter-lag is off. */
data class StreamSpecValue(
    val resolution: Size,
    val dynamicRange: androidx.camera.core.DynamicRange,
    val expectedFrameRateRange: Range<Int>,
    val implementationOptions: StreamOptions?,
    val zslDisabled: Boolean,
)
