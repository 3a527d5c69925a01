package micapply

/**
 * The confirm action of a mic dialog. Kind 1: the user confirmed applying for a seat, so the
 * room's apply action ([action], a function or Runnable) runs.
 */
class ApplyMicConfirm(@JvmField val action: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> when (val a = action) {
                is Function0<*> -> a.invoke()
                is Runnable -> a.run()
            }
        }
        return Unit
    }
}
