package app.util.pair

import java.io.Serializable

/** Two values kept together, such as a parameter's name and its value. */
data class Tuple2<out A, out B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
