package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/**
 * What a ContentInfoCompat reads its content from (the app's own, under the name its callers
 * import): the link address, the clip, the extras, the flags, the platform ContentInfo it wraps
 * and the source.
 */
interface e_2 {
    fun a(): Uri?

    fun b(): ClipData

    fun getExtras(): Bundle?

    fun h(): Int

    fun i(): ContentInfo

    fun k(): Int
}
