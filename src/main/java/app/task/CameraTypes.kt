package app.task

import android.util.Range
import android.util.Size
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.DeferrableSurface

/** One output of a capture session: its surface, the surfaces sharing it, mirror mode, group and dynamic range. */
data class OutputSpec(
    val surface: DeferrableSurface,
    val sharedSurfaces: List<DeferrableSurface>,
    val mirrorMode: Int,
    val surfaceGroupId: Int,
    val dynamicRange: androidx.camera.core.DynamicRange,
)

/** What a camera stream delivers: size, dynamic range, frame rate range, options and whether zero-shutter-lag is off. */
data class StreamSpecValue(
    val resolution: Size,
    val dynamicRange: androidx.camera.core.DynamicRange,
    val expectedFrameRateRange: Range<Int>,
    val implementationOptions: Config?,
    val zslDisabled: Boolean,
)
