package app.task

/** Request and text helpers of the family screens. */
object CommonUtils {
    /** Signs [params] with the common parameters into [target] under [key]. */
    @JvmStatic
    fun applySign(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)

    @JvmStatic
    fun concat(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
}
