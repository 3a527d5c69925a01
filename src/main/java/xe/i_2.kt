package xe

import app.vap.LoginStore
import java.lang.reflect.Type
import net.rentarex.HttpRequestFactory
import net.rentarex.RequestParam

/**
 * The request factory under the compiled name some callers use: c(url) makes a GET, d(url) a form
 * POST; b() prepares it, d holds its parameters, f(body) adds the body and e(type) gives the
 * answer's stream (see [HttpRequestFactory]).
 */
class i_2(url: String, method: String, bodyKind: Int) : HttpRequestFactory(url, method, bodyKind) {
    @JvmField
    val d: RequestParam = param

    fun b(): i_2 {
        prepare()
        return this
    }

    fun f(body: Any?): i_2 {
        addAll(body)
        return this
    }

    fun e(type: Type): LoginStore = toObservable(type)

    companion object {
        @JvmStatic fun c(url: String): i_2 = i_2(url, "GET", QUERY)
        @JvmStatic fun d(url: String): i_2 = i_2(url, "POST", FORM)
    }
}
