package interceptor

import net.HttpHelper
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the common headers of [HttpHelper.headerProvider] (uid, token) to every request. */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in HttpHelper.headers()) {
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
