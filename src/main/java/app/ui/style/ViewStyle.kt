package app.ui.style

import android.view.View
import app.views.applyBackStyle

/** Gives a back arrow the direction the layout reads (mirrored right to left). */
fun View.applyStyle() = applyBackStyle()
