package app.rx

/** Work with no input and no result, run once (a completion handler). */
fun interface Action {
    @Throws(Exception::class)
    fun run()
}
