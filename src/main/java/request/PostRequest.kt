package request

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.network.HttpManager
import com.google.gson.reflect.TypeToken
import net.rentarex.HttpRequest

/** Sends a request with its parameters as the one "data" body field and binds its answer to a lifecycle. */
object PostRequest {
    /**
     * Prepares request, adds params encoded, and gives the answer's stream (read as resultType, or
     * a list of it when isList is set), closed when owner is destroyed.
     */
    @JvmStatic
    fun toObservable(request: HttpRequest, params: Map<*, *>, resultType: Class<*>, isList: Boolean, owner: LifecycleOwner): BannerItemBinding {
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        val type = if (isList) TypeToken.getParameterized(List::class.java, resultType).type else resultType
        return BannerItemBinding.bound(request.toObservable(type), owner.lifecycle)
    }
}
