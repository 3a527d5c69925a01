package helpers

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.task.RequestSigner
import net.rentarex.HttpRequest

/** Request helpers of the room calls: the same calls as [RequestSigner]. */
object RequestUtils {

    /** Puts the "sn" signature of [params] and [common] into [target] under [key]. */
    @JvmStatic
    fun addSign(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)

    /** Sends [request] and gives its answer's data as [containerClass] of [elementClass], bound to [owner]. */
    @JvmStatic
    fun listRequest(elementClass: Class<*>, containerClass: Class<*>, nullable: Boolean, request: HttpRequest, owner: LifecycleOwner): BannerItemBinding =
        RequestSigner.request(elementClass, containerClass, nullable, request, owner)
}
