package app.room2

import android.util.Size

/** The display's preview size, which the metering session (EntranceEffectPlayer kind 0) sizes its surface by. */
fun interface DisplayInfoProvider {
    fun getPreviewSize(): Size
}
