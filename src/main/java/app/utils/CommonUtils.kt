/*
 * Gathers an abstract base for entity storage with a set of unrelated static helpers in its
 * companion. Storage calls hand work and a result callback to the store from NetworkClient and
 * return at once; empty input skips the store and fires the callback straight away. The helpers
 * load native libraries with fallbacks, turn JSON into EventBinding objects, keep a persisted
 * anonymous device id, blend colors in linear light, parse path strings into PathSegment arrays,
 * build fragments with arguments, and report trace state and counters. Shared state lives in the
 * companion: the lazily built handler, appContext, and the reflected trace methods with traceTag,
 * which isTraceEnabled fills before traceCounter uses it on older API levels.
 */
package app.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import androidx.datastore.preferences.protobuf.Q_2
import app.box.BoxInfo
import callback.Callback
import callback.ResultCallback
import app.crash.CrashTracker
import app.event.EventBinding
import app.event.EventParameter
import app.event.EventPath
import app.luckywheel.ActionTask
import app.mall.mine.MallPageFragment
import app.network.NetworkClient
import app.objectbox.DbCallable
import app.objectbox.GetAllResultCallback
import app.objectbox.RemoveResultCallback
import app.path.PathSegment
import app.rank.RankTimeDetailFragment
import app.room.socket.AppState
import app.task.ActionRunnable
import app.task.DispatchRunnable
import app.task.RequestSigner
import app.task.SwitchTask
import app.trace.TraceCompat
import app.ui.holder.BackendRequest
import app.vap.AnonymousIdentity
import io.objectbox.BoxStore
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the BoxInfo through getEntityInfo; the write and read methods below pass this
 * instance into the tasks they submit.
 */
abstract class CommonUtils {
    abstract fun getEntityInfo(): BoxInfo<*>


     /**
      * Work is submitted and runs apart from the caller, so onSuccess comes later; for an empty
      * list it is invoked at once on the calling thread, and a null callback means nothing is
      * signalled.
      */
     internal fun putEntities(data: List<*>, onSuccess: ActionTask?) {
        if (data.isNotEmpty()) {
            val store: BoxStore = NetworkClient.boxStore.getStore()
            store.j.submit(DispatchRunnable(store, SwitchTask(20,this,data),
                RemoveResultCallback(onSuccess,0
                    ), 7))
        } else {
            onSuccess?.invoke()
        }
    }

    /**
     * Follows the same pattern as putEntities: submits a task for a non-empty list, and invokes
     * onSuccess directly for an empty one.
     */
    fun removeEntities(data: ArrayList<*>, onSuccess: Callback?) {
         if (data.isNotEmpty()) {
             val store: BoxStore = NetworkClient.boxStore.getStore()
             store.j.submit(DispatchRunnable(store, SwitchTask(19,this,data),
                 RemoveResultCallback(
                     onSuccess,2
                 ), 7))
         } else {
             onSuccess?.invoke()
         }
    }

    /**
     * Unlike the list methods, this has no empty check, so a task is submitted on every call.
     */
    fun removeAllEntities(onSuccess: Callback?) {
        val store: BoxStore = NetworkClient.boxStore.getStore()
        store.j.submit(DispatchRunnable(store, ActionRunnable(20,this),
            RemoveResultCallback(onSuccess, 1), 7))
    }

    /**
     * Returns nothing itself; results reach the caller only through the GetAllResultCallback
     * wrapper built around callback.
     */
    fun subscribeEntities(callback: ResultCallback){
        NetworkClient.boxStore.getStore().o(DbCallable(0,this), GetAllResultCallback(callback,0))
    }

    companion object {
        /**
         * Volatile so a handler published by one thread is seen fully built by others in the
         * double-checked lookup below.
         */
        @JvmField @Volatile var handler: AttentionCallback? = null
        /**
         * Checks once without the lock and again inside it, so at most one AttentionCallback is
         * made even when threads race; it is bound to the main looper.
         */
        fun getHandler():AttentionCallback?{
            if(handler ==null)
                synchronized(CommonUtils::class.java){
                    if(handler ==null)
                        handler = AttentionCallback(Looper.getMainLooper())
                }
            return handler
        }

        /**
         * Set from the current Application when loadNativeLibrary's reflection succeeds; a failed
         * lookup leaves any earlier value in place.
         */
        @JvmField var appContext: Context? = null
        /**
         * Tries three loaders in turn and returns after the first that succeeds:
         * System.loadLibrary by name, System.load on a file under the app's data directory, then
         * BackendRequest. Failures are logged and the next loader is tried; an empty name loads
         * nothing. Without a context only the first loader can run.
         */
        fun loadNativeLibrary(libName: String) {
            try {
                // Reflection gets the Application even when no Context was passed in; any failure
                // here is swallowed so loading can still go on.
                val c = Class.forName("android.app.ActivityThread")
                val m = c.getMethod("currentApplication")
                val app = m.invoke(null) as Application?
                if (app != null) {
                    appContext = app.applicationContext
                }
            } catch (e: Exception) {
            }
            val ctx = appContext
            if (!TextUtils.isEmpty(libName)) {
                try {
                    System.loadLibrary(libName)
                    return
                } catch (t: Throwable) {
                    Log.i("a", "loadLibrary " + libName + " fail! Error: " + t.message)
                }
            }
            if (ctx != null && !TextUtils.isEmpty(libName)) {
                try {
                    val libDir = ctx.applicationInfo.dataDir + "/lib"
                    // For libName "foo" this gives dataDir + "/lib/libfoo.so".
                    val libPath = libDir + File.separator + "lib" + libName + ".so"
                    System.load(libPath)
                    return
                } catch (t: Throwable) {
                    Log.i("a", "load  fail! Error: " + t.message)
                }
            }
            if (ctx != null && !TextUtils.isEmpty(libName)) {
                try {
                    val loader = BackendRequest()
                    if (libName.length == 0) {
                        throw IllegalArgumentException("Given library is either null or empty")
                    }
                    BackendRequest.log("Beginning load of %s...", libName)
                    loader.loadLibrary(ctx, libName)
                    return
                } catch (t: Throwable) {
                    Log.e("a", "load " + libName + " fail! Error: " + t.message, t)
                }
            }
        }

        @JvmStatic
        fun getSharedInstance(): AppState = AppState.instanceLazy.value

        @Throws(JSONException::class)
        fun parseEventBinding(jsonObject: JSONObject): EventBinding {
            val eventName = jsonObject.getString("event_name")
            // Upper-casing with Locale.ENGLISH makes matching case-insensitive and independent of
            // the device locale; "manual" maps to 1 and "inference" to 2, and any other value
            // throws IllegalArgumentException.
            val methodName = jsonObject.getString("method").uppercase(Locale.ENGLISH)
            val method = when (methodName) {
                "MANUAL" -> 1
                "INFERENCE" -> 2
                else -> throw IllegalArgumentException(
                    "No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.$methodName"
                )
            }
            // Maps CLICK to 1, SELECTED to 2 and TEXT_CHANGED to 3; any other value is rejected
            // just as an unknown method is.
            val typeName = jsonObject.getString("event_type").uppercase(Locale.ENGLISH)
            val type = when (typeName) {
                "CLICK" -> 1
                "SELECTED" -> 2
                "TEXT_CHANGED" -> 3
                else -> throw IllegalArgumentException(
                    "No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.$typeName"
                )
            }
            val appVersion = jsonObject.getString("app_version")
            val path: MutableList<EventPath> = ArrayList()
            // Each element must be a JSON object, or getJSONObject throws; order is kept, so
            // path[0] comes from the first element.
            val pathArray = jsonObject.getJSONArray("path")
            run {
                var i = 0
                val len = pathArray.length()
                while (i < len) {
                    val pathObject = pathArray.getJSONObject(i)
                    val eventPath = EventPath(pathObject)
                    path.add(eventPath)
                    i++
                }
            }
            val pathType = jsonObject.optString("path_type", "absolute")
            val parameters: MutableList<EventParameter> = ArrayList()
            // A missing parameters array yields an empty list, not an error.
            val parameterArray = jsonObject.optJSONArray("parameters")
            if (parameterArray != null) {
                var i = 0
                val len = parameterArray.length()
                while (i < len) {
                    val paramObject = parameterArray.getJSONObject(i)
                    val parameterPath = EventParameter(paramObject)
                    parameters.add(parameterPath)
                    i++
                }
            }
            val componentName = jsonObject.optString("component_id")
            val activityName = jsonObject.optString("activity_name")
            return EventBinding(eventName, method, type, appVersion, path, parameters, componentName, pathType, activityName)
        }

        /**
         * Uses double-checked locking on AnonymousIdentity's static lock, so preferences are read
         * and a new id generated at most once while the cached value stays set.
         */
        fun getAnonymousDeviceId(context: Context): String {
            if (AnonymousIdentity.getAnonymousAppDeviceGuid() == null) {
                synchronized(AnonymousIdentity.getStaticLock()) {
                    if (AnonymousIdentity.getAnonymousAppDeviceGuid() == null) {
                        val sp = context.getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                        )
                        var anonymousId = sp.getString("anonymousAppDeviceGUID", null)
                        // The guid is set only while CrashTracker does not flag AnonymousIdentity,
                        // and a throw during the set is passed to CrashTracker instead of to the
                        // caller.
                        if (!CrashTracker.isObjectCrashing(AnonymousIdentity::class.java)) {
                            try {
                                AnonymousIdentity.anonymousAppDeviceGuid = anonymousId
                            } catch (th: Throwable) {
                                CrashTracker.handleThrowable(AnonymousIdentity::class.java, th)
                            }
                        }
                        // Still null means no stored value was found or the set above was skipped;
                        // a new id is then made from a random UUID with a fixed prefix and saved.
                        if (AnonymousIdentity.getAnonymousAppDeviceGuid() == null) {
                            anonymousId = "XZ" + UUID.randomUUID().toString()
                            if (!CrashTracker.isObjectCrashing(AnonymousIdentity::class.java)) {
                                try {
                                    AnonymousIdentity.anonymousAppDeviceGuid = anonymousId
                                } catch (th: Throwable) {
                                    CrashTracker.handleThrowable(AnonymousIdentity::class.java, th)
                                }
                            }
                            // apply writes to disk asynchronously, so this call does not wait for
                            // the write to finish.
                            context
                                .getSharedPreferences("com.facebook.sdk.appEventPreferences",
                                    Context.MODE_PRIVATE)
                                .edit()
                                .putString("anonymousAppDeviceGUID", AnonymousIdentity.getAnonymousAppDeviceGuid())
                                .apply()
                        }
                    }
                }
            }
            // Throws IllegalStateException if the getter still returns null, for example when both
            // sets were skipped.
            return checkNotNull(AnonymousIdentity.getAnonymousAppDeviceGuid())
        }

        /**
         * Standard sRGB decoding: values at or below 0.04045 scale linearly, the rest follow the
         * 2.4 power curve; 0.5 decodes to about 0.214.
         */
        fun srgbToLinear(s: Float): Float {
            return if (s <= 0.04045f) s / 12.92f else Math.pow(((s + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }
        /**
         * Inverse of srgbToLinear, so linearToSrgb(0.214) comes back to about 0.5.
         */
        fun linearToSrgb(l: Float): Float {
            return if (l <= 0.0031308f) l * 12.92f else (Math.pow(l.toDouble(), (1.0f / 2.4f).toDouble()) * 1.055f.toDouble() - 0.055f.toDouble()).toFloat()
        }
        /**
         * Colors are packed ARGB ints; ratio 0 gives color1 and ratio 1 gives color2. RGB is mixed
         * in linear light and alpha as a plain fraction, then each channel is re-encoded to sRGB
         * and rounded back into 0..255.
         */
        fun blendColors(color1: Int, ratio: Float, color2: Int): Int {
            // The early returns skip the conversions, and out-of-range ratios are clamped to the
            // nearest endpoint color.
            if (color1 == color2 || ratio <= 0.0f) return color1
            if (ratio >= 1.0f) return color2
            val a1 = ((color1 shr 24 and 0xff) / 255.0f).toFloat()
            val r1 = srgbToLinear(((color1 shr 16 and 0xff) / 255.0f).toFloat())
            val g1 = srgbToLinear(((color1 shr 8 and 0xff) / 255.0f).toFloat())
            val b1 = srgbToLinear((((color1 and 0xff) / 255.0f).toFloat()).toFloat())
            val a2 = ((color2 shr 24 and 0xff) / 255.0f).toFloat()
            val r2 = srgbToLinear(((color2 shr 16 and 0xff) / 255.0f).toFloat())
            val g2 = srgbToLinear(((color2 shr 8 and 0xff) / 255.0f).toFloat())
            val b2 = srgbToLinear(((color2 and 0xff) / 255.0f).toFloat())
            // Each channel is combined by Q_2.f from both colors' values and the ratio.
            val a = Q_2.f(a2, a1, ratio, a1)
            val r = (Q_2.f(r2, r1, ratio, r1))
            val g = (Q_2.f(g2, g1, ratio, g1))
            val b = (Q_2.f(b2, b1, ratio, b1))
            return (Math.round(a * 255) shl 24) or
                    (Math.round((linearToSrgb(r) * 255)) shl 16) or
                    ((Math.round(linearToSrgb(g) * 255)) shl 8) or Math.round((linearToSrgb(b) * 255))
        }

        /**
         * Returns a new array of exactly desiredLength: a shorter length truncates data, a longer
         * one pads with zeros, and a negative one throws IllegalArgumentException.
         */
        fun copyFloatArray(data: FloatArray, desiredLength: Int): FloatArray {
            if (desiredLength < 0) throw IllegalArgumentException()
            val originalLength = data.size
            if (originalLength < 0) throw ArrayIndexOutOfBoundsException()
            val resultLength = Math.min(desiredLength, originalLength)
            val result = FloatArray(desiredLength)
            System.arraycopy(data, 0, result, 0, resultLength)
            return result
        }

        /**
         * Splits the string at each command letter and parses the numbers after it. For
         * "M10-5L3,4z" the result is M [10, -5], L [3, 4], then z [].
         */
        fun parsePathData(pathData: String): Array<PathSegment> {
            val segments = ArrayList<PathSegment>()
            var currentIndex = 0
            var endPosition = 1
            while (endPosition < pathData.length) {
                // Advance to the next command letter; 'e'/'E' belong to exponents, not commands
                while (endPosition < pathData.length) {
                    val c = pathData[endPosition]
                    // The two products are at most zero only for letters in A..Z or a..z, so this
                    // finds the next letter that is not an exponent marker.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    endPosition++
                }
                val segString = pathData.substring(currentIndex, endPosition).trim { it <= ' ' }
                if (segString.isNotEmpty()) {
                    // A close command takes no numbers, so its values array stays empty.
                    val values: FloatArray = if (segString[0] == 'z' || segString[0] == 'Z') {
                        floatArrayOf()
                    } else try {
                        // Sized to the segment's length because every number takes at least one
                        // character, so count cannot overflow it; copyFloatArray trims the unused
                        // tail.
                        val results = FloatArray(segString.length)
                        var count = 0
                        // Starts at 1 to skip the command letter.
                        var start = 1
                        val totalLength = segString.length
                        while (start < totalLength) {
                            var isPrevExponent = false
                            var foundDot = false
                            var endOfNumber = false
                            // A '-' or second '.' starts the next number, so it is not skipped
                            var keepSeparator = false
                            var end = start
                            while (end < segString.length) {
                                val c = segString[end]
                                if (c == ' ') {
                                    isPrevExponent = false
                                    endOfNumber = true
                                } else if (c == 'E' || c == 'e') {
                                    isPrevExponent = true
                                } else {
                                    when (c) {
                                        ',' -> {
                                            isPrevExponent = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            // A minus sign ends the previous number unless it
                                            // opens the token or follows an exponent marker, so
                                            // "10-5" splits into 10 and -5 while "1e-3" stays one
                                            // number.
                                            if (end != start && !isPrevExponent) {
                                                endOfNumber = true
                                                keepSeparator = true
                                            }
                                            isPrevExponent = false
                                        }
                                        '.' -> {
                                            if (!foundDot) {
                                                foundDot = true
                                            } else {
                                                // A second dot starts a new number, so "0.5.5" reads
                                                // as 0.5 and .5.
                                                endOfNumber = true
                                                keepSeparator = true
                                            }
                                            isPrevExponent = false
                                        }
                                        else -> isPrevExponent = false
                                    }
                                }
                                if (endOfNumber) break
                                end++
                            }
                            // Empty stretches, such as those between repeated separators, add no
                            // value.
                            if (start < end) {
                                results[count] = segString.substring(start, end).toFloat()
                                count++
                            }
                            start = if (keepSeparator) end else end + 1
                        }
                        copyFloatArray(results, count)
                    } catch (e: NumberFormatException) {
                        throw RuntimeException(RequestSigner.concat("error in parsing \"", segString, "\""), e)
                    }
                    segments.add(PathSegment(segString[0], values))
                }
                currentIndex = endPosition
                endPosition++
            }
            // A lone final command letter such as the trailing z is not reached by the loop, so it
            // is added here with no values.
            if (endPosition - currentIndex == 1 && currentIndex < pathData.length) {
                segments.add(PathSegment(pathData[currentIndex], floatArrayOf()))
            }
            return segments.toTypedArray()
        }

        /**
         * Builds a new array with a new PathSegment made from each source element, in the same
         * order.
         */
        fun copyPathData(source: Array<PathSegment>): Array<PathSegment> {
            return Array(source.size) { i ->
                PathSegment(source[i])
            }
        }
        /**
         * Arguments are set before returning so the fragment keeps them when the system recreates
         * it.
         */
        fun newPageFragment( fatherPage:Int): MallPageFragment {
            val fragment = MallPageFragment()
            val bundle = Bundle()
            bundle.putInt("fatherPage",fatherPage)

            fragment.arguments = bundle
            return fragment
        }
        /**
         * Puts the two tags and the room flag into one Bundle set as the fragment's arguments.
         */
        fun newFragmentWithTags( fatherTag:Int,subTag:Int,isFromRoom:Boolean): RankTimeDetailFragment {
            val fragment = RankTimeDetailFragment()
            val bundle = Bundle();
            bundle.putInt("fatherTag",fatherTag)
            bundle.putInt("subTag",subTag)
            bundle.putBoolean("isFromRoom",isFromRoom)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Both reflected Method objects are looked up on first use and then reused, so later calls
         * skip the reflection lookup.
         */
        @JvmField var isTagEnabledMethod: Method? = null
        @JvmField var traceCounterMethod: Method? = null
        /**
         * Filled from Trace.TRACE_TAG_APP only by isTraceEnabled's path for API levels below 29;
         * until then traceCounter passes 0.
         */
        @JvmField var traceTag = 0L
         /**
          * API 29 and up use the public Trace.isEnabled; older versions call the hidden
          * isTagEnabled by reflection. A failed lookup is logged and gives false, while an
          * exception thrown inside the invoked method is rethrown by logReflectionError.
          */
         fun isTraceEnabled(): Boolean {
            return if (Build.VERSION.SDK_INT >= 29) {
                Trace.isEnabled()
            } else {
                try {
                    if (isTagEnabledMethod == null) {
                        val traceTagAppField = Trace::class.java.getField("TRACE_TAG_APP")
                        traceTag = traceTagAppField.getLong(null)
                        val isTagEnabledLongClass = java.lang.Long.TYPE
                        isTagEnabledMethod =
                            Trace::class.java.getMethod("isTagEnabled", isTagEnabledLongClass)
                    }
                    isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
                } catch (exception: java.lang.Exception) {
                    logReflectionError("isTagEnabled", exception)
                    false
                }
            }
        }

        /**
         * Only reflection failures are logged. An InvocationTargetException is unwrapped: a
         * RuntimeException cause is rethrown as is, and any other cause is wrapped in a new
         * RuntimeException.
         */
        fun logReflectionError(methodName: String, exception: Exception) {
            if (exception is InvocationTargetException) {
                val targetException = exception.cause
                if (targetException is RuntimeException) {
                    throw targetException
                } else {
                    throw RuntimeException(targetException)
                }
            }
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        /**
         * The name is truncated first on both paths. Below API 29 the hidden traceCounter(long,
         * String, int) is found once by reflection and invoked with traceTag.
         */
        fun traceCounter(value: Int, name: String) {
            if (Build.VERSION.SDK_INT >= 29) {
                TraceCompat.setCounter(value, truncateTraceName(name))
            } else {
                val traceName = truncateTraceName(name)
                try {
                    if (traceCounterMethod == null) {
                        val methodSignarureLong =
                            java.lang.Long.TYPE
                        val methodSignatureString =
                            String::class.java
                        val methodSignatureInt =
                            Integer.TYPE
                        traceCounterMethod = Trace::class.java.getMethod("traceCounter",
                            methodSignarureLong,
                            methodSignatureString,
                            methodSignatureInt)
                    }
                    traceCounterMethod!!.invoke(null, traceTag, traceName, value)
                } catch (exception: java.lang.Exception) {
                    logReflectionError("traceCounter", exception)
                }
            }
        }

        /**
         * Caps names at 127 characters: a 200-character name keeps its first 127, and anything at
         * or under the limit comes back unchanged.
         */
        fun truncateTraceName(traceName: String): String {
            if (traceName.length <= 127) {
                return traceName
            }
            return traceName.substring(0, 127)
        }

    }
    
    
}
