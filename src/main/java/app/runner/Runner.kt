package app.runner

/** Work run once by a posted action. */
fun interface Runner {
    fun execute()
}
