package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.barcode.EncodingContext
import app.dialog.preview.ImagePreviewDialog
import app.event.dispatch.PopupHelper
import app.state.PageState
import app.util.ResourceUtils

/**
 * Confirm dialogs and the image preview, shown over the current activity (the companion's
 * functions). An instance is a small helper whose [kind] picks its job: 15 reads a package's
 * signing certificates (SignatureLookupApi28 reads them the API 28 way); 25 is the Data Matrix C40
 * encoder (app.barcode.TextC40Encoder builds its Text and X12 modes on it). Other parts add their
 * kinds here.
 */
open class DialogUtils(@JvmField val kind: Int) : Qc.b_2<Any?> {

    /** Kind 6: the answer to the profile's visit record (/user/saveUserVisitor), which carries nothing to show. */
    override fun accept(value: Any?) = Unit

    /** Kind 15: the signing certificates of [packageName]. */
    @Suppress("DEPRECATION")
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()

    /** Kind 25: the Data Matrix mode this encoder writes (1, C40; a subclass names its own). */
    open fun getCodewordsPerUnit(): Int = 1

    /**
     * Kind 25: encodes the chars from the context's position, three values to two codewords, until the
     * text ends or the look-ahead ([PageState.countFrom]) picks another mode; then [finishEncoding].
     */
    open fun encode(context: EncodingContext) {
        val buffer = StringBuilder()
        val sizes = ArrayList<Int>()
        while (context.hasMoreChars()) {
            val c = context.currentChar()
            context.position++
            sizes.add(encodeCharacter(c, buffer))
            if (!context.hasMoreChars()) {
                // One value left over fits only as a one-value char in the last free codeword (it
                // goes out in ASCII); otherwise whole chars are given back to ASCII until it fits.
                while (buffer.length % 3 == 1 && sizes.isNotEmpty() && !(sizes.last() == 1 && freeCodewords(context, buffer) == 1)) {
                    val size = sizes.removeAt(sizes.size - 1)
                    buffer.setLength(buffer.length - size)
                    context.position--
                    context.symbolInfo = null
                }
                break
            }
            if (buffer.length % 3 == 0) {
                val mode = getCodewordsPerUnit()
                if (PageState.countFrom(context.message, context.position, mode) != mode) {
                    context.lastMode = 0
                    break
                }
            }
        }
        finishEncoding(context, buffer)
    }

    /** The symbol's codewords still free once the whole triplets of [buffer] are written. */
    private fun freeCodewords(context: EncodingContext, buffer: StringBuilder): Int {
        val used = context.codewords.length + buffer.length / 3 * 2
        context.updateSymbolInfo(used)
        return context.symbolInfo!!.capacity - used
    }

    /** Kind 25: appends the C40 values of [c] to [buffer]; returns how many it appended. */
    open fun encodeCharacter(c: Char, buffer: StringBuilder): Int = when {
        c == ' ' -> { buffer.append('\u0003'); 1 }
        c in '0'..'9' -> { buffer.append((c.code - 44).toChar()); 1 }
        c in 'A'..'Z' -> { buffer.append((c.code - 51).toChar()); 1 }
        c < ' ' -> { buffer.append('\u0000').append(c); 2 }
        c in '!'..'/' -> { buffer.append('\u0001').append((c.code - 33).toChar()); 2 }
        c in ':'..'@' -> { buffer.append('\u0001').append((c.code - 58 + 15).toChar()); 2 }
        c in '['..'_' -> { buffer.append('\u0001').append((c.code - 91 + 22).toChar()); 2 }
        c.code in 96..127 -> { buffer.append('\u0002').append((c.code - 96).toChar()); 2 }
        // Shift 2 and Upper Shift, then the char less 128.
        else -> { buffer.append("\u0001\u001e"); 2 + encodeCharacter((c.code - 128).toChar(), buffer) }
    }

    /** Kind 25: writes the first three values of [buffer] as two codewords and drops them. */
    fun appendTriplet(context: EncodingContext, buffer: StringBuilder) {
        val value = 1600 * buffer[0].code + 40 * buffer[1].code + buffer[2].code + 1
        context.appendCodeword((value / 256).toChar())
        context.appendCodeword((value % 256).toChar())
        buffer.delete(0, 3)
    }

    /**
     * Kind 25: writes what [encode] left in [buffer] and returns to ASCII: two values are padded with a
     * Shift 1; one value (a one-value char with one codeword free) goes back to the text for ASCII.
     * The unlatch (254) is left out only when the symbol is full and the text has ended.
     */
    open fun finishEncoding(context: EncodingContext, buffer: StringBuilder) {
        val rest = buffer.length % 3
        if (rest == 2) buffer.append('\u0000')
        if (rest == 1) {
            buffer.setLength(buffer.length - 1)
            context.position--
        }
        while (buffer.length >= 3) appendTriplet(context, buffer)
        context.updateSymbolInfo(context.codewords.length)
        val free = context.symbolInfo!!.capacity - context.codewords.length
        if (rest != 1 && (free > 0 || context.hasMoreChars())) context.appendCodeword(254.toChar())
        context.lastMode = 0
    }

    companion object {

        /**
         * Asks [content] under [title] with a confirm and a cancel button ([confirmText], [cancelText]
         * or the platform's OK and Cancel); confirming runs [onConfirm]. [flags] is unused. Returns the
         * dialog, or null when no activity is showing.
         */
        @JvmStatic
        @JvmOverloads
        fun showConfirm(
            title: CharSequence? = null,
            content: CharSequence? = null,
            confirmText: CharSequence? = null,
            cancelText: CharSequence? = null,
            onConfirm: (() -> Any?)? = null,
            flags: Int = 0
        ): Dialog? {
            val activity = ResourceUtils.getTopActivity() ?: return null
            if (activity.isFinishing) return null
            val builder = AlertDialog.Builder(activity)
            if (!title.isNullOrEmpty()) builder.setTitle(title)
            if (!content.isNullOrEmpty()) builder.setMessage(content)
            builder.setPositiveButton(confirmText ?: activity.getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                onConfirm?.invoke()
            }
            builder.setNegativeButton(cancelText ?: activity.getString(android.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            return builder.show()
        }

        /**
         * Shows one picture full screen in the app's picture preview (ImagePreviewDialog): the one at
         * [url], else the file at [localPath]; a tap closes it. [mode] is unused. Returns the preview,
         * or null when no activity is showing or no picture is given.
         */
        @JvmStatic
        fun showImagePreview(mode: Int, url: String?, localPath: String?): ImagePreviewDialog? {
            val activity = ResourceUtils.getTopActivity() ?: return null
            if (activity.isFinishing || (url.isNullOrEmpty() && localPath.isNullOrEmpty())) return null
            val dialog = ImagePreviewDialog(activity)
            dialog.remoteUrl = url.orEmpty()
            dialog.localUrl = localPath.orEmpty()
            PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
            return dialog
        }
    }
}
