package S0

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.network.HttpManager
import com.google.gson.reflect.TypeToken
import xe.i_2

/** Sends a form POST with its parameters encoded under "data". */
object FormPost {
    /**
     * Prepares request, puts params (encoded) in its body and gives the answer's data, read as
     * dataClass (a List of it when isList), as a stream closed when owner is destroyed.
     */
    @JvmStatic
    fun send(request: i_2, params: Any?, dataClass: Class<*>, isList: Boolean, owner: LifecycleOwner): BannerItemBinding {
        request.b()
        request.f(HttpManager.encodeParams(params))
        val type = if (isList) TypeToken.getParameterized(List::class.java, dataClass).type else dataClass
        return BannerItemBinding.bound(request.e(type), owner.lifecycle)
    }
}
