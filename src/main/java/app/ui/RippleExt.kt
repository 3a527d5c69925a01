package app.ui

import android.view.View
import app.view.ViewHelper

/** Gives the view the app's pressed feedback. */
fun View.applyRipple() = ViewHelper.addPressEffect(this)
