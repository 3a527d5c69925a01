package common

import android.app.Activity
import app.util.ResourceUtils

/** Screen facts the room's pop-ups use. */
object ScreenHelper {


    /** The height of a web page shown as a bottom dialog: four fifths of the screen. */
    @JvmStatic
    fun dialogHeight(): Int = (ResourceUtils.getScreenHeight() * 0.8f).toInt()
}
