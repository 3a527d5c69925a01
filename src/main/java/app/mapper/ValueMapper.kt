package app.mapper

/** Maps a value to the text a list is joined with; kind 14: a member id as its plain text. */
class ValueMapper(@JvmField val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence = when (kind) {
        else -> value.toString()
    }
}
