package H1

import android.app.Activity
import app.util.ResourceUtils

/** Resource and app helpers under their compiled names; each hands on to ResourceUtils. */
object c_2 {
    /** A byte count as text ("1.2 MB"). */
    @JvmStatic fun b(size: Long): String = ResourceUtils.formatSize(size)

    /** [dp] in pixels. */
    @JvmStatic fun e(dp: Float): Int = ResourceUtils.dp2px(dp)

    /** The app's version name. */
    @JvmStatic
    fun i(): String {
        val app = ResourceUtils.getApp()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    @JvmStatic fun k(colorRes: Int): Int = ResourceUtils.getColor(colorRes)
    @JvmStatic fun v(stringRes: Int, arg: Any?): String = ResourceUtils.getString(stringRes, arg)
    @JvmStatic fun G(): Boolean = ResourceUtils.isRtl()
    @JvmStatic fun w(): Activity? = ResourceUtils.getTopActivity()
}
