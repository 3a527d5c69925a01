package app.insets

import android.view.View
import app.view.ViewHelper

/** Prepares the views at the top edge of a full-screen page. */
object InsetUtils {
    /** Mirrors a top-edge icon in right-to-left layouts; the page adds the status bar margin. */
    @JvmStatic
    fun fitStatusBar(view: View?) = ViewHelper.mirrorForRtl(view)
}
