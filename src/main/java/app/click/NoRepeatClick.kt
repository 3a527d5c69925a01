package app.click

import android.view.View
import click.setSafeClick

/** Runs [action] on a click of this view, ignoring repeated clicks that come too fast. */
fun View.setNoRepeatClickListener(action: (View) -> Unit) {
    setSafeClick { view -> action(view) }
}
