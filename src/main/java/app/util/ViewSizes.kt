package app.util

import android.view.View
import app.view.ViewHelper

/** This many dp in pixels. */
fun Float.dpToPx(): Int = ResourceUtils.dp2px(this)

/** Clips this view to rounded corners of [radiusDp] dp. */
fun View.applyCornerRadius(radiusDp: Float) = ViewHelper.setCornerRadius(this, radiusDp)
