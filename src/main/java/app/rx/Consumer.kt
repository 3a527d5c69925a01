package app.rx

/** Takes one value (an item or an error of a stream). */
fun interface Consumer {
    @Throws(Exception::class)
    fun accept(o: Any?)
}
