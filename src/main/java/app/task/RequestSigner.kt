package app.task

import android.graphics.Bitmap
import android.view.View
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.network.HttpManager
import params.ParamMap
import java.security.MessageDigest
import java.util.TreeMap

/**
 * Helpers of the request code: the "sn" signature of request parameters, their encoding, and small
 * text and view helpers that the request code shares.
 */
object RequestSigner {

    /** The common parameters of every request (the same map as HttpManager.commonParams). */
    @JvmField
    val commonParams: ParamMap<String, Any?> = HttpManager.commonParams

    @JvmField
    val baseParams: ParamMap<String, Any?> = HttpManager.commonParams

    // ---- signing ------------------------------------------------------------------------------

    /**
     * Puts under key into target the signature of params together with common: MD5 of all
     * key=value pairs sorted by key (an existing entry under key left out).
     */
    @JvmStatic
    fun sign(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) {
        val sorted = TreeMap<String, Any?>()
        common?.let { synchronized(it) { it.forEach { (k, v) -> if (k != null) sorted[k.toString()] = v } } }
        params?.forEach { (k, v) -> if (k != null && k != key) sorted[k.toString()] = v }
        val text = sorted.entries.joinToString("&") { "${it.key}=${it.value ?: ""}" }
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        @Suppress("UNCHECKED_CAST")
        (target as MutableMap<String, Any?>)[key] = digest.joinToString("") { "%02x".format(it) }
    }


    // ---- request parameters ---------------------------------------------------------------------

    /**
     * Puts value under key into a request's parameters and gives the type its answer's data is read
     * as: dataClass, or a List of it when isList.
     */
    @JvmStatic
    fun createParser(param: net.rentarex.RequestParam, key: String, value: Any?, dataClass: Class<*>, isList: Boolean): java.lang.reflect.Type {
        param.add(value, key)
        return if (isList) com.google.gson.reflect.TypeToken.getParameterized(List::class.java, dataClass).type else dataClass
    }

    /**
     * Sends request, reads the answer's data as containerClass of elementClass (a List of entities)
     * and gives the stream bound to owner: closed when owner is destroyed (a null owner leaves it unbound).
     */
    @JvmStatic
    fun request(elementClass: Class<*>, containerClass: Class<*>, nullable: Boolean, request: net.rentarex.HttpRequest, owner: androidx.lifecycle.LifecycleOwner?): app.banner.BannerItemBinding =
        app.banner.BannerItemBinding.bound(
            request.toObservable(com.google.gson.reflect.TypeToken.getParameterized(containerClass, elementClass).type),
            owner?.lifecycle
        )

    // ---- encoding -----------------------------------------------------------------------------


    // ---- text ---------------------------------------------------------------------------------

    @JvmStatic fun concat(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
    @JvmStatic fun concat(a: Any?, b: Any?): String = "$a$b"

    /** "(count/total)" with the given brackets and separator. */
    @JvmStatic
    fun formatCount(count: Any?, total: Any?, open: String, separator: String, close: String): String =
        "$open$count$separator$total$close"

    /** Request code of the Facebook login screen: the SDK's request code base (0xface) for entry 1. */
    @JvmStatic
    fun requestCode(entry: Int): Int = 0xface + entry - 1

    // ---- views and images ---------------------------------------------------------------------

    /** Sets the visibility of the view with id under root; a missing view throws with message. */
    @JvmStatic
    fun setVisibilityById(root: View, id: Int, message: String, visibility: Int) {
        val view = root.findViewById<View>(id) ?: throw NullPointerException(message)
        view.visibility = visibility
    }

    /** Starts loading url with manager, as a Bitmap (the callers' listeners and callbacks read one). */
    @JvmStatic
    fun load(manager: GlideRequestManager, url: Any?): GlideRequestBuilder<Bitmap> =
        manager.asBitmap().load(url) as GlideRequestBuilder<Bitmap>

}
