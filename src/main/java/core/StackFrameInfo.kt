package core

/** One frame of a crash's stack: program counter, symbol, file, offset and how much it matters. */
data class StackFrameInfo(
    val pc: Long,
    val symbol: String,
    val file: String?,
    val offset: Long,
    val importance: Int,
)
