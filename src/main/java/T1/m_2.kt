package T1

/** Reads an image header from a stream: big-endian 16-bit values, bytes, runs of bytes, skips. */
@Suppress("ClassName")
interface m_2 {
    fun getUInt16(): Int

    fun getUInt8(): Short

    fun read(buffer: ByteArray, length: Int): Int

    fun skip(input: Long): Long
}
