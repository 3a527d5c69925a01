package screen

import android.app.Activity
import me.jessyan.autosize.AutoSize

/** Screen settings of an activity: [attach] applies the app's screen-size adaptation to it. */
object ConfigHolder {
    @JvmStatic
    fun attach(activity: Activity) {
        AutoSize.autoConvertDensityOfGlobal(activity)
    }
}
