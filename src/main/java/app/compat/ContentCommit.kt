package app.compat

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

/** Content that an input method commits (an image from the keyboard) handed to a view's content receivers. */
object ContentCommit {
    /**
     * Gives [info] to [view] as received content; true when the view's receivers took all of it.
     * With the read-permission flag the permission is asked for first, and a refusal gives false.
     */
    @JvmStatic
    fun commitContent(view: View, info: InputContentInfoCompat?, flags: Int, opts: Bundle?): Boolean {
        if (info == null) return false
        var extras = opts
        if (Build.VERSION.SDK_INT >= 25 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                return false
            }
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info.unwrap() as Parcelable?)
        }
        val clip = ClipData(info.description, ClipData.Item(info.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(info.linkUri)
            .setExtras(extras)
            .build()
        return ViewCompat.performReceiveContent(view, payload) == null
    }
}
