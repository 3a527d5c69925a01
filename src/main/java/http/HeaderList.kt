package http

import okhttp3.Headers

/** The headers of a request being built, in order; a name may repeat. [kind] 0: request headers. */
class HeaderList(@JvmField val kind: Int) {
    private val namesAndValues = ArrayList<String>()

    /** Adds a header after checking its name and value. */
    fun add(name: String, value: String) {
        RequestPayload.checkName(name)
        RequestPayload.checkValue(value, name)
        addUnchecked(name, value)
    }

    /** Adds a header already checked. */
    fun addUnchecked(name: String, value: String) {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    /** Removes every header of [name] (any case). */
    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
            } else {
                i += 2
            }
        }
    }

    fun build(): Headers = Headers.headersOf(*namesAndValues.toTypedArray())
}
