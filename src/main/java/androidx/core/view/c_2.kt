package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/**
 * The builder of a ContentInfoCompat (the app's own, under the name its callers import): the clip,
 * its source and flags, a link and extras, then build.
 */
interface c_2 {
    fun build(): ContentInfoCompat

    /** Sets the source. */
    fun c(i: Int)

    /** Sets the link address. */
    fun e(u: Uri)

    /** Sets the flags. */
    fun f(i: Int)

    /** Sets the clip. */
    fun g(data: ClipData)

    fun setExtras(b: Bundle?)
}
