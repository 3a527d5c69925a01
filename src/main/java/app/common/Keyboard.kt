package app.common

import android.view.View
import app.util.ResourceUtils

/** Hides the soft keyboard shown for this view. */
fun View.closeKeyboard() = ResourceUtils.hideKeyboard(this)
