package metrics

import android.content.res.Resources

/** The screen density of the system. */
object DensityUtil {
    @JvmStatic
    val density: Float
        get() = Resources.getSystem().displayMetrics.density
}
