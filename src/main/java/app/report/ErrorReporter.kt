package app.report

import android.util.Log
import app.common.Logger2
import app.util.ResourceUtils
import config.Domains
import host.HostActivity
import java.io.File
import java.security.MessageDigest

/**
 * Reports faults to the app's log, and the helpers its callers share: the current activity, text
 * shortened for display, and resource URLs made full against the chosen domain.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    /** Logs a fault: a message or a throwable. */
    @JvmStatic
    fun report(error: Any?) = Logger2.log(Log.ERROR, TAG, error)

    // ---- activities ----

    @JvmStatic fun getTopActivity(): HostActivity? = ResourceUtils.getTopActivity() as? HostActivity

    // ---- gift highlights ----

    /** The gift highlights page last asked for; a refresh starts again at 1. */
    @JvmStatic var highlightsPageNo = 1

    /**
     * Asks for a page of 20 gift highlights for [owner]: the first on [refresh], else the next.
     * [onPage] gets the rows (empty when the request failed) and whether a full page came back.
     */
    @JvmStatic
    fun launch(owner: androidx.lifecycle.LifecycleOwner?, refresh: Boolean, onPage: (Any?, Any?) -> Any?) {
        highlightsPageNo = if (refresh) 1 else highlightsPageNo + 1
        val params = app.collection.MapUtils.paramsOf("pageNo" to highlightsPageNo, "pageSize" to 20)
        app.network.HttpManager.prepare(false)
        app.task.RequestSigner.sign(params, app.network.HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/discoverPage/giftHighlights")
        val request = net.rentarex.HttpRequestFactory.get("/discoverPage/giftHighlights")
        request.prepare()
        request.param.add(app.network.HttpManager.encodeParams(params), "data")
        val entity = com.nw.nawa.voice.business.gift_high_light.entity.HighLightEntity::class.java
        app.task.RequestSigner.request(entity, List::class.java, false, request, owner).subscribe(
            { rows: Any? -> onPage(rows ?: emptyList<Any?>(), ((rows as List<*>?)?.size ?: 0) >= 20) },
            { error: Any? ->
                app.network.HttpManager.handleRequestError("/discoverPage/giftHighlights", error as Throwable?, null)
                onPage(emptyList<Any?>(), false)
            },
        )
    }

    // ---- text ----

    /** [text] cut to [maxLength] characters, with "…" when it was longer; null stays null. */
    @JvmStatic
    fun ellipsize(maxLength: Int, text: CharSequence?): String? {
        if (text == null) return null
        return if (text.length <= maxLength) text.toString() else text.subSequence(0, maxLength).toString() + "…"
    }

    /** A random number in [range]. */
    @JvmStatic fun randomIn(range: IntRange): Int = range.random()
    @JvmStatic fun randomIn(range: span.IntSpan): Int = kotlin.random.Random.nextInt(range.first, range.last + 1)

    // ---- urls ----

    /** The URL each local path that [toLocalPath] gave out stands for, so the file can be fetched to it. */
    private val sources = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** The URL whose file [toLocalPath] put at [path], or null when the path is none of its own. */
    @JvmStatic
    fun sourceOf(path: String): String? = sources[path]

    /**
     * [url] as a full URL: one with a scheme stays, a local path that [toLocalPath] gave out is its
     * URL again, a path is put under the chosen domain.
     */
    @JvmStatic
    fun fullUrl(url: String): String {
        sources[url]?.let { return it }
        if (url.isEmpty() || url.contains("://")) return url
        return Domains.userSelected().trimEnd('/') + "/" + url.trimStart('/')
    }

    /**
     * Where the file at [url] is kept once downloaded: the cache folder, named by its URL's hash.
     * The players fetch it there from [url] when it is not there yet ([sourceOf]).
     */
    @JvmStatic
    fun toLocalPath(url: String): String {
        val full = fullUrl(url)
        val digest = MessageDigest.getInstance("MD5").digest(full.toByteArray())
        val name = digest.joinToString("") { "%02x".format(it) }
        val extension = full.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        val dir = File(ResourceUtils.getApp().cacheDir, "downloads")
        val path = File(dir, if (extension.isEmpty()) name else "$name.$extension").path
        sources[path] = full
        return path
    }
}
