package app.parcelable

/** Makes a new, empty instance (a container or a value) each time it is asked. */
interface ObjectProvider {
    fun createCollection(): Any
}
