package A

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.task.RequestSigner
import net.rentarex.HttpRequest

/** Helpers of the request code under the compiled name their callers use (see [RequestSigner]). */
@Suppress("ClassName")
object e_2 {
    /** Signs params with the common parameters into target under key. */
    @JvmStatic
    fun o(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)

    /** Sends request and reads its answer as containerClass of elementClass, bound to owner. */
    @JvmStatic
    fun n(elementClass: Class<*>, containerClass: Class<*>, nullable: Boolean, request: HttpRequest, owner: LifecycleOwner): BannerItemBinding =
        RequestSigner.request(elementClass, containerClass, nullable, request, owner)

    /** The two texts joined. */
    @JvmStatic
    fun g(first: String?, second: String?): String = "$first$second"

    /** The name of barcode format [format] (1 AZTEC ... 17 UPC_EAN_EXTENSION), null past the list. */
    @JvmStatic
    fun s(format: Int): String? = listOf(
        "AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13", "ITF",
        "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION",
    ).getOrNull(format - 1)
}
