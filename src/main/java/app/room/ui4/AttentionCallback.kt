package app.room.ui4

import android.view.View

/** A room panel whose view the ludo start and close events show or hide. */
interface AttentionCallback {
    val view: View?
}
