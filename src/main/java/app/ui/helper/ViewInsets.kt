package app.ui.helper

import android.view.View
import android.widget.TextView
import app.view.ViewHelper

/** Moves the view below the status bar. */
fun applyStatusBarInset(view: View?) = ViewHelper.applyTopInset(view)

/** Lets the text view scroll its text as a marquee. */
fun startMarquee(view: TextView?) = ViewHelper.startMarquee(view)
