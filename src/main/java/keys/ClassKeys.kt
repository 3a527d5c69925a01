package keys

/** The key under which a startup task's class is recorded. */
object ClassKeys {
    @JvmStatic
    fun keyOf(clazz: Class<*>): String = clazz.name
}
