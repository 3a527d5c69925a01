package viewstyle

import android.view.View
import app.view.ViewHelper

/** Styles a back button: its arrow is mirrored in right-to-left layouts. */
fun View.applyBackButtonStyle() = ViewHelper.mirrorForRtl(this)
