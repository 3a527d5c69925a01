package priority

/** A send priority, as stored by its number (0 default, 1 very low, 2 highest). */
enum class PriorityMapper {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object {
        /** The priority stored as [value]; an unknown number throws IllegalArgumentException. */
        @JvmStatic
        fun valueOf(value: Int): PriorityMapper =
            values().getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
    }
}
