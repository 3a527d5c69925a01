package sb

/**
 * The area a floating window may move in (FloatingX's boundary, under its compiled name): left [a],
 * right [b], top [c] and bottom [d], in the parent's pixels.
 */
class b_2 {
    var a = 0f
    var b = 0f
    var c = 0f
    var d = 0f

    override fun toString(): String = "Boundary(left=$a, right=$b, top=$c, bottom=$d)"
}
