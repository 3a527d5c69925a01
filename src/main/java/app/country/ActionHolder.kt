/*
 * One class changes its behaviour based on the integer kind passed to its constructor, so a single
 * object can serve many callback interfaces. These include an Rx error consumer, a stack-trace
 * trimmer, media data-source setters, a crash settings parser, a profile-installer logger and a
 * Glide request-manager factory. Only accept, toString and createRequestManager read kind, and
 * several interface methods have empty bodies. The companion object holds static entry points that
 * open the country picker popup on the top activity, and that build a localized web URL and hand
 * it to a new fragment.
 */
package app.country

import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import androidx.core.view.t_2
import callback.ResultCallback
import app.handler.LocaleUtils
import app.crash.CrashReporter
import app.errors.WrappedException
import app.report.ErrorReporter
import app.features.FeatureFlags
import com.bumptech.glide.manager.Lifecycle
import app.glide.RequestTreeNode
import app.http.HttpCallback
import app.image.GlideRequestManager
import app.media.MediaSourceSetter
import app.event.dispatch.PopupHelper
import app.profile.ProfileInstallerCallback
import app.regex.StringUtils
import app.util.ResourceUtils
import app.rx.Action
import app.rx.Consumer
import app.scroll.ScrollListener
import app.session.SessionConfig
import app.settings.SettingsData
import app.settings.SettingsParser
import app.task.CompletionSignal
import app.task.TaskContinuation
import app.ui.base.BaseFragment
import app.util.pair.Tuple2
import app.util2.AppUtils
import params.ParamMap
import app.web.AgentWebFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.io.IOException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed at construction and picks the branch taken in accept, toString and
 * createRequestManager; every other method behaves the same for each kind.
 */
class ActionHolder(val kind: Int) : Action, Consumer, HttpCallback, TaskContinuation,
    RequestTreeNode, t_2, ProfileInstallerCallback, SettingsParser, MediaSourceSetter,
    CrashReporter, ScrollListener {

    override fun run() {
    }

    /**
     * Only kind 2 acts: it treats the value as an Rx error that reached no onError handler and
     * reports it wrapped in a fixed message; any other kind returns at once.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2 -> {
                // The cast lets null through; a null error is swapped for a new
                // NullPointerException below, so the wrapped exception always carries a cause.
                val e = o as Throwable?
                AppUtils.reportError(
                    WrappedException(
                        "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $e",
                        if (e != null) e else NullPointerException()
                    )
                )
            }

            else -> return
        }
    }

    /**
     * Caps a trace at 1024 frames by keeping both ends. Example: 3000 frames keep indexes 0–511
     * and 2488–2999 and drop the middle. A trace of 1024 frames or fewer is returned as the same
     * array.
     */
    override fun trimStackTrace(trace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (trace.size <= 1024) {
            return trace
        }
        // Keeps the first and the last 512 frames
        val newTrace = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(trace, 0, newTrace, 0, 512)
        // The tail starts at size − 512, so the input's last frame lands at index 1023.
        System.arraycopy(trace, trace.size - 512, newTrace, 512, 512)
        // The two copies together fill all 1024 slots, so no null slot is left when the array is
        // cast back.
        return newTrace as Array<StackTraceElement>
    }

    override fun onException(e: Throwable?) {
        e?.toString()
    }

    override fun onScrollLimit(rounds: Int, p1: Int, p2: Int, p4: Boolean) {

    }

    override fun onScrollProgress(p1: Int, p2: Int, p3: Int, p6: Int) {

    }

    override fun onSnapToItem(p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Points the extractor at the window of the file described by the AssetFileDescriptor, using
     * its start offset and length rather than the whole file. Both arguments must be non-null or
     * the !! operator throws, and setDataSource may throw IOException.
     */
    @Throws(IOException::class)
    override fun applyTuningFrequency(
        mediaExtractor: MediaExtractor?,
        o: Any?
    ) {
        val a =
            o as AssetFileDescriptor?
        mediaExtractor!!.setDataSource(a!!.fileDescriptor, a.startOffset, a.length)
    }

    override fun onComplete(result: Any?) {

    }

    override fun onError(code: Int, message: ByteArray) {

    }

    /**
     * Builds SettingsData from the settings JSON and takes a default for each optional key: cache
     * 3600 s, upload rate 10.0 per minute, backoff base 1.2 and backoff step 60 s.
     */
    @Throws(JSONException::class)
    override fun parseSettings(payload: ActionHolder?, settingsJson: JSONObject): SettingsData {
        settingsJson.optInt("settings_version", 0)
        val cacheDuration: Int = settingsJson.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute: Double =
            settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase: Double = settingsJson.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds: Int =
            settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60)
        val defaultMaxCustomExceptions = 8
        // Without a session object the limit falls back to 8 through an empty JSONObject, the same
        // result as a session object that lacks the key.
        val sessionConfig = if (settingsJson.has("session")) {
            val sessionConfigJson: JSONObject = settingsJson.getJSONObject("session")
            val maxCustomExceptionEvents: Int = sessionConfigJson.optInt(
                "max_custom_exception_events",
                defaultMaxCustomExceptions
            )
            SessionConfig(maxCustomExceptionEvents)
        } else {
            val defaultSessionConfigJson = JSONObject()
            val maxCustomExceptionEvents: Int = defaultSessionConfigJson.optInt(
                "max_custom_exception_events",
                defaultMaxCustomExceptions
            )
            SessionConfig(maxCustomExceptionEvents)
        }
        // features is required: getJSONObject throws JSONException when it is missing or is not an
        // object, unlike the opt lookups around it.
        val featuresJson: JSONObject = settingsJson.getJSONObject("features")
        val reportsEnabled: Boolean = featuresJson.optBoolean("collect_reports", true)
        val anrsEnabled: Boolean = featuresJson.optBoolean("collect_anrs", false)
        val mappingBuildIdsEnabled: Boolean =
            featuresJson.optBoolean("collect_build_ids", false)
        val featureFlags = FeatureFlags(
            reportsEnabled,
            anrsEnabled,
            mappingBuildIdsEnabled
        )
        // An explicit expires_at wins. Otherwise expiry is now plus cacheDuration seconds, so the
        // default 3600 gives now + 3,600,000 ms. Multiplying by 1000L keeps the math in Long, so
        // large durations don't overflow Int.
        val expiresAtMillis = if (settingsJson.has("expires_at")) {
            settingsJson.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return SettingsData(
            expiresAtMillis,
            sessionConfig,
            featureFlags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * Same as applyTuningFrequency but for a metadata retriever: it reads only the descriptor's
     * offset-and-length window, and both arguments must be non-null.
     */
    override fun applyDataSource(retriever: MediaMetadataRetriever?, o: Any?) {
        val a =
            o as AssetFileDescriptor?
        retriever!!.setDataSource(a!!.fileDescriptor, a.startOffset, a.length)
    }

    override fun onSuccess(statusCode: Int, url: URL, body: ByteArray) {
        com.netease.yunxin.artemis.Artemis.f_2.c = url.toString()
        val jsonString = String(body)
    }

    override fun onResult() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps installer result codes to their names and logs them. Codes 6, 7 and 8 are logged as
     * errors with the throwable; the rest are logged at debug level. A code with no branch, such
     * as 9, logs an empty message.
     */
    override fun onInstallResult(resultCode: Int, throwable: Any?) {
        var resultMessage: String = ""
        when (resultCode) {
            1 -> resultMessage =
                "RESULT_INSTALL_SUCCESS"

            2 -> resultMessage =
                "RESULT_ALREADY_INSTALLED"

            3 -> resultMessage =
                "RESULT_UNSUPPORTED_ART_VERSION"

            4 -> resultMessage =
                "RESULT_NOT_WRITABLE"

            5 -> resultMessage =
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            6 -> resultMessage =
                "RESULT_BASELINE_PROFILE_NOT_FOUND"

            7 -> resultMessage =
                "RESULT_IO_EXCEPTION"

            8 -> resultMessage =
                "RESULT_PARSE_EXCEPTION"

            10 -> resultMessage =
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            11 -> resultMessage =
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultMessage)
        } else {
            // throwable is cast here, so it must be a Throwable or null; any other type throws
            // ClassCastException.
            Log.e("ProfileInstaller", resultMessage, throwable as Throwable?)
        }
    }

    /**
     * Kind 1 prints as EmptyAction; other kinds keep the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> "EmptyAction"
            else -> super.toString()
        }
    }

    override fun then(task: CompletionSignal): Any? {
        return null
    }

    fun createRequestManager(
        glide: Glide,
        lifecycle: Lifecycle,
        treeNode: RequestTreeNode,
        context: Context
    ): RequestManager {
        // Kind 14 builds a plain Glide RequestManager; every other kind builds the
        // GlideRequestManager subtype with the same arguments.
        return when (kind) {
            14 -> RequestManager(glide, lifecycle, treeNode, context)
            else -> GlideRequestManager(glide, lifecycle, treeNode, context)
        }
    }

    companion object {
        @JvmStatic
        fun serialize(o: Any): CharSequence {
            // Returns a CharSequence as it is and turns anything else into its toString text.
            return if (o is CharSequence) o as CharSequence else o.toString()
        }

        @JvmStatic
        fun showCountrySelectDialog(v: Boolean, t: ResultCallback?): CountrySelectDialog {
            // Requires a top activity, or the !! operator throws. callback and showAllCountries
            // are set before the popup is shown.
            val act: Activity = ResourceUtils.getTopActivity()!!
            val dialog = CountrySelectDialog(act)
            dialog.callback = t
            dialog.showAllCountries = v
            PopupHelper.showPopupDefault(act, dialog, 8)
            return dialog
        }

        /** The same as [showCountrySelectDialog]. */
        @JvmStatic
        fun showCountryPicker(v: Boolean, t: ResultCallback?): CountrySelectDialog = showCountrySelectDialog(v, t)

        /** The same as [showWebPage]. */
        @JvmStatic
        fun openWeb(fragment: BaseFragment, urlTemplate: String?, paramsMap: ParamMap<String, *>?): AgentWebFragment =
            showWebPage(fragment, urlTemplate, paramsMap)

        /**
         * Builds the page URL from urlTemplate, a lang parameter and any extra params. It stores
         * the URL under the url key in the new fragment's arguments and starts that fragment from
         * the given one.
         */
        @JvmStatic
        fun showWebPage(
            fragment: BaseFragment,
            urlTemplate: String?,
            paramsMap: ParamMap<String, *>?
        ): AgentWebFragment {
            val agentWebFragment = AgentWebFragment()
            val appLanguageTag = LocaleUtils.getAppLanguage()
            // Two app languages are replaced before being sent: ar-AE becomes ar-EG and pt-BR
            // becomes pt-PT; any other tag passes through unchanged.
            val currentLanguage = if (appLanguageTag == "ar-AE") {
                "ar-EG"
            } else if (appLanguageTag == "pt-BR") {
                "pt-PT"
            } else {
                appLanguageTag
            }
            val baseParamMap: ParamMap<String, Any?> =
                ParamMap.of(Tuple2("lang", currentLanguage as Any))
            // & is used when the template already has a query string, so the parameters extend it
            // instead of opening a second one.
            var joinChar = "?"
            if (urlTemplate != null && StringUtils.contains(urlTemplate, "?")) {
                joinChar = "&"
            }
            // Caller params are merged into the same map that already holds lang; a null or empty
            // map adds nothing.
            if (paramsMap != null && !paramsMap.isEmpty()) {
                baseParamMap.putAll(paramsMap)
            }
            val stringBuilder = java.lang.StringBuilder()
            val iterator = baseParamMap.entries.iterator()
            while (iterator.hasNext()) {
                val paramEntry = iterator.next()
                val key = paramEntry.key as String
                val value = paramEntry.value
                // Every pair is followed by &, so with lang en only and a template without ? the
                // joined text is ?lang=en&.
                stringBuilder.append(key).append("=").append(value)
                stringBuilder.append("&")
            }
            joinChar = joinChar + stringBuilder.toString()
            val args = Bundle()
            args.putString(
                "url",
                (if (urlTemplate != null) ErrorReporter.fullUrl(urlTemplate) else null) +
                    StringUtils.slice(1, joinChar)
            )
            agentWebFragment.arguments = args
            // The arguments are attached before start hands the fragment over.
            fragment.start(agentWebFragment)
            return agentWebFragment
        }
    }
}
