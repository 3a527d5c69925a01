package com.nw.nawa.voice.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.nio.ByteBuffer

/** The room's effects as the tests serve and read them: gift and car videos, and the texts a screen shows. */
object RoomEffects {

    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { all, part -> all + part }
        return ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray(Charsets.ISO_8859_1)).put(body).array()
    }

    private fun ints(vararg values: Int) = ByteBuffer.allocate(4 * values.size).apply { values.forEach { putInt(it) } }.array()

    /** A gift or car video as the back end serves it: an mp4 whose one video track holds [frames] frames over [ms] ms. */
    fun video(frames: Int, ms: Int): ByteArray {
        val mdhd = box("mdhd", ints(0, 0, 0, 1000, ms))
        val hdlr = box("hdlr", ints(0, 0), "vide".toByteArray(Charsets.ISO_8859_1))
        val stsz = box("stsz", ints(0, 0, frames))
        return box("moov", box("trak", box("mdia", mdhd, hdlr, box("minf", box("stbl", stsz)))))
    }

    /** The texts of the text views shown under [root]. */
    fun shownTexts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        if (root is TextView) return listOf(root.text.toString())
        if (root is ViewGroup) return (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
        return emptyList()
    }
}
