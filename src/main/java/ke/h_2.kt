package ke

import okio.Buffer

/** A byte buffer under its compiled name, handing on to okio's [Buffer]; [b] is its size. */
@Suppress("ClassName")
class h_2 {
    private val buffer = Buffer()

    val b: Long
        get() = buffer.size

    /** Writes one byte. */
    fun S(value: Int) {
        buffer.writeByte(value)
    }

    /** Writes text[begin until end] as UTF-8. */
    fun Z(begin: Int, end: Int, text: String) {
        buffer.writeUtf8(text, begin, end)
    }

    /** Writes text as UTF-8. */
    fun a0(text: String) {
        buffer.writeUtf8(text)
    }

    fun readByte(): Byte = buffer.readByte()

    /** Reads the next byteCount bytes. */
    fun g(byteCount: Long): k = k(buffer.readByteString(byteCount))
}
