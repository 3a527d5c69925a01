package app.rank

import app.util.ToastUtils

/**
 * Hands a request's (code, data, message) on, by kind (6: the bean rank list of
 * ExpandBeanRankDialog): on 200 the data goes to [callback]; otherwise a non-empty message shows.
 */
class RequestDispatcher(@JvmField val kind: Int, @JvmField val callback: (Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        if (code == 200) {
            callback(data)
        } else {
            val text = msg as String?
            if (!text.isNullOrEmpty()) ToastUtils.show(text)
        }
        return Unit
    }
}
