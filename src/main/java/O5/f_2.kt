package O5

import H5.EncodeHintType
import H5.Writer
import K5.BitMatrix
import java.util.EnumMap

/**
 * Encodes EAN-13 (format 8): 12 digits get their check digit, 13 digits must carry a right one.
 * Bars of 200 rows on at least 200 columns, centred, with a margin of 9 modules (or the MARGIN
 * hint). [a] is the writer's kind; 0 is EAN-13, the only one built.
 */
@Suppress("ClassName")
class f_2(@JvmField val a: Int) : Writer {
    override fun encode(contents: String, format: Int, hints: EnumMap<EncodeHintType, *>): BitMatrix {
        require(format == 8) { "Can only encode EAN_13, but got " + A.e_2.s(format) }
        require(contents.isNotEmpty()) { "Found empty contents" }
        require(contents.all { it in '0'..'9' }) { "Input should only contain digits 0-9" }
        val digits = when (contents.length) {
            12 -> contents + checkDigit(contents)
            13 -> contents.also { require(checkDigit(it.substring(0, 12)) == it[12] - '0') { "Contents do not pass checksum" } }
            else -> throw IllegalArgumentException("Requested contents should be 12 or 13 digits long, but got ${contents.length}")
        }
        val modules = ArrayList<Boolean>(95)
        fun add(pattern: Int, width: Int) { for (i in width - 1 downTo 0) modules += (pattern shr i) and 1 == 1 }
        val parity = FIRST_DIGIT_PARITY[digits[0] - '0']
        add(0b101, 3)
        for (i in 1..6) {
            val d = digits[i] - '0'
            add(if ((parity shr (6 - i)) and 1 == 1) G_CODES[d] else L_CODES[d], 7)
        }
        add(0b01010, 5)
        for (i in 7..12) add(L_CODES[digits[i] - '0'] xor 0b1111111, 7)
        add(0b101, 3)
        val margin = hints[EncodeHintType.MARGIN]?.toString()?.toInt() ?: 9
        val full = modules.size + 2 * margin
        val width = maxOf(200, full)
        val multiple = width / full
        val left = (width - modules.size * multiple) / 2
        val matrix = BitMatrix(width, 200)
        modules.forEachIndexed { i, dark -> if (dark) matrix.setRegion(left + i * multiple, 0, multiple, 200) }
        return matrix
    }

    private fun checkDigit(twelve: String): Int {
        var sum = 0
        twelve.forEachIndexed { i, c -> sum += (c - '0') * if (i % 2 == 0) 1 else 3 }
        return (10 - sum % 10) % 10
    }

    private companion object {
        val L_CODES = intArrayOf(0x0D, 0x19, 0x13, 0x3D, 0x23, 0x31, 0x2F, 0x3B, 0x37, 0x0B)
        val G_CODES = intArrayOf(0x27, 0x33, 0x1B, 0x21, 0x1D, 0x39, 0x05, 0x11, 0x09, 0x17)
        val FIRST_DIGIT_PARITY = intArrayOf(0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x1A, 0x16)
    }
}
