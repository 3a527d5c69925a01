package H5

import K5.BitMatrix
import java.util.EnumMap

/** Draws a barcode of [contents] in a format as a matrix of dark and light modules. */
interface Writer {
    fun encode(contents: String, format: Int, hints: EnumMap<EncodeHintType, *>): BitMatrix
}
