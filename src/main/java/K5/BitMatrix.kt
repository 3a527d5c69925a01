package K5

/** A [width] x [height] grid of bits (true: dark), row by row. */
class BitMatrix(val width: Int, val height: Int) {
    private val bits = java.util.BitSet(width * height)

    init {
        require(width >= 1 && height >= 1) { "Both dimensions must be greater than 0" }
    }

    operator fun get(x: Int, y: Int): Boolean = bits[y * width + x]

    fun set(x: Int, y: Int) = bits.set(y * width + x)

    /** Sets the [w] x [h] block whose top left corner is ([left], [top]). */
    fun setRegion(left: Int, top: Int, w: Int, h: Int) {
        require(top >= 0 && left >= 0) { "Left and top must be nonnegative" }
        require(h >= 1 && w >= 1) { "Height and width must be at least 1" }
        val right = left + w
        val bottom = top + h
        require(bottom <= height && right <= width) { "The region must fit inside the matrix" }
        for (y in top until bottom) bits.set(y * width + left, y * width + right)
    }
}
