package dual

import android.graphics.Rect

/** The settings of one output made from two cameras: the [primary] and the [secondary] camera's part. */
class OutputPair(@JvmField val primary: Part, @JvmField val secondary: Part) {
    /** One camera's part of the output: crop, rotation, mirroring and the output format. */
    class Part(
        @JvmField val cropRect: Rect,
        @JvmField val rotation: Int,
        @JvmField val mirroring: Boolean,
        @JvmField val format: Int,
    )
}
