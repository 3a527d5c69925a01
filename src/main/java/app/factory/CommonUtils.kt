package app.factory

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.network.HttpManager
import com.google.gson.reflect.TypeToken
import net.rentarex.HttpRequest

/** The profile requests' form POST helper. */
object CommonUtils {
    /**
     * Prepares [request], puts [params] (encoded) in its body and gives its answer, read as
     * [dataClass] (a List of it when [isList]), closed when [owner] is destroyed.
     */
    @JvmStatic
    fun subscribeWithLifecycle(request: HttpRequest, params: Any?, dataClass: Class<*>, isList: Boolean, owner: LifecycleOwner): ResponseStream {
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        val type = if (isList) TypeToken.getParameterized(List::class.java, dataClass).type else dataClass
        return ResponseStream(BannerItemBinding.bound(request.toObservable(type), owner.lifecycle))
    }
}
