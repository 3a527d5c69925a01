package app.validation

/** Argument checks: a required value must not be null. */
object Validators {
    @JvmStatic
    fun requireValue(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
