package app.backnav

import app.util.ToastUtils

/** A request's error callback, by [kind] (4: the lucky wheel's join): shows the server's message. */
class ErrorHandler(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(msg: Any?): Any? {
        if (!(msg as String?).isNullOrEmpty()) ToastUtils.show(msg)
        return Unit
    }
}
