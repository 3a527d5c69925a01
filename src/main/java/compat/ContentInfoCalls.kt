package compat

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo

/** The android.view.ContentInfo calls (API 31 and up), kept apart from their callers. */
object ContentInfoCalls {
    @JvmStatic
    fun newBuilder(data: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(data, source)

    /** ContentInfo exists from API 31 only; below that this throws. */
    @JvmStatic
    fun checkApiLevel() {
        check(Build.VERSION.SDK_INT >= 31) { "ContentInfo needs API 31, this is ${Build.VERSION.SDK_INT}" }
    }

    @JvmStatic
    fun builderFrom(info: ContentInfo?): ContentInfo.Builder = ContentInfo.Builder(info!!)

    @JvmStatic
    fun setSource(builder: ContentInfo.Builder, source: Int) {
        builder.setSource(source)
    }

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun setClip(builder: ContentInfo.Builder, data: ClipData) {
        builder.setClip(data)
    }

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}
