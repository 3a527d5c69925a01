/*
 * Groups unrelated static helpers in a singleton that holds no state. They cover permission checks
 * combined with app ops, building and intercepting coroutine continuations, and deriving an
 * application context that keeps a context's device and attribution. They also drain a finished
 * future, resolve theme-defined motion easings, size and fill badge views, filter home lists by
 * uid, interleave strings and show a friend-send dialog. Within the file, only the easing resolver
 * calls other members: isFunctionCall picks the format and parseControlPoint validates bezier
 * points.
 */
package util

import android.animation.TimeInterpolator
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.animation.PathInterpolatorCompat
import app.task.ApiCompat
import appops.OpPackageResolver
import attribution.AttributionCompat
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import app.utils.CommonUtils
import com.google.common.util.concurrent.ListenableFuture
import continuations.ContextContinuation
import continuations.ContextCoroutine
import continuations.UnconfinedContinuation
import continuations.UnconfinedCoroutine
import coroutines.BaseContinuation
import coroutines.InterceptableContinuation
import app.popup2.FriendSendDialog
import app.path.PathSegment
import app.image.ImageLoader
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils
import app.instrument.InstrumentHelper
import theme.ThemeAttributes

object AppUtils {
    /**
     * Checks a permission together with its app op.
     *
     * @return 0 when granted, -1 when the permission is denied, -2 when the app op is denied
     */
    @JvmStatic
    fun checkPermissionOp(context: Context, perm: String): Int {
        // Both ids describe the calling process, so every check below concerns this app itself and
        // not another caller's identity.
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        var packageName: String? = context.packageName

        // The plain permission check runs first. A denial returns -1 (PERMISSION_DENIED) without
        // consulting app ops.
        if (context.checkPermission(perm, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED
        }

        // Determine what op to check.
        val op = AppOpsManager.permissionToOp(perm)
        // permissionToOp gives null for permissions that have no app op, and those fall straight
        // through to the granted result.
        if (op != null) {
            // Falls back to the first package registered for the uid. If there is none, the result
            // is -1.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                if (packagesForUid == null || packagesForUid.isEmpty()) {
                    return PackageManager.PERMISSION_DENIED
                }
                packageName = packagesForUid[0]
            }
            // When context.packageName was null, packageName now holds the fallback, so
            // isSamePackage is false and the proxy-note branch below is used.
            val isSameUid = Process.myUid() == myUid
            val isSamePackage = context.packageName == packageName

            // Take care of checking it.
            val opResult = if (isSameUid && isSamePackage) {
                // On API 29+ the op is checked for the Binder calling uid first and then for this
                // uid with the resolved op package. The first result that is not allowed is
                // returned. A missing AppOpsManager yields 1, which is not MODE_ALLOWED (0), so
                // the op counts as denied.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOps = context.getSystemService(
                        AppOpsManager::class.java
                    )
                    val callingUid = Binder.getCallingUid()
                    val callingResult = appOps?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                    if (callingResult == AppOpsManager.MODE_ALLOWED) {
                        appOps?.checkOpNoThrow(op, myUid, OpPackageResolver.resolve(context))
                            ?: 1
                    } else {
                        callingResult
                    }
                } else {
                    // Before API 29 the op is noted as a proxy operation rather than only checked.
                    // The !! throws if AppOpsManager is unavailable.
                    context.getSystemService(
                        AppOpsManager::class.java
                    )!!.noteProxyOpNoThrow(op, packageName)
                }
            } else {
                context.getSystemService(
                    AppOpsManager::class.java
                )!!.noteProxyOpNoThrow(op, packageName)
            }
            // The app op is not allowed.
            if (opResult != AppOpsManager.MODE_ALLOWED) {
                // -2 lets callers tell an op denial apart from a permission denial (-1).
                return -2
            }
        }
        // No op associated with the permission, or the op is allowed.
        return PackageManager.PERMISSION_GRANTED
    }

    /** Creates an unintercepted coroutine running [block] with [receiver] that completes into [completion]. */
    @JvmStatic
    fun createCoroutine(
        block: (Any?, Continuation<Any?>) -> Any?,
        receiver: Continuation<Any?>,
        completion: Continuation<Any?>,
    ): Continuation<Any?> {
        // Blocks that are BaseContinuation build their own coroutine. Other lambdas are wrapped
        // according to the completion's context: EmptyCoroutineContext gets the lighter unconfined
        // wrapper. No interception happens here; getIntercepted does that separately.
        return if (block is BaseContinuation) {
            block.create(receiver, completion)
        } else {
            val context = completion.context
            if (context == EmptyCoroutineContext) UnconfinedCoroutine(block, completion, receiver)
            else ContextCoroutine(completion, context, block, receiver)
        }
    }

    /** Returns the application context carrying the device id and attribution tag of [context]. */
    @JvmStatic
    fun unwrapContext(context: Context): Context {
        // The device context is created before the attribution check, so a context that differs in
        // both ways ends up with both applied. Example: a tagged context whose application context
        // has no tag gets an attribution context built on top of the device-adjusted one.
        var applicationContext = context.applicationContext
        if (Build.VERSION.SDK_INT >= 34) {
            val contextDeviceId: Int = ApiCompat.getContextDeviceIdLegacy(context)
            val applicationContextDeviceId: Int = ApiCompat.getContextDeviceIdLegacy(applicationContext)
            if (contextDeviceId != applicationContextDeviceId) {
                applicationContext = ApiCompat.createDeviceContext(applicationContext, contextDeviceId)
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            val contextAttributionTag = AttributionCompat.getAttributionTag(context)
            val applicationContextAttributionTag = AttributionCompat.getAttributionTag(applicationContext)
            if (contextAttributionTag != applicationContextAttributionTag) {
                return AttributionCompat.createAttributionContext(applicationContext, contextAttributionTag)
            }
        }
        return applicationContext
    }

    /**
     * Invokes `future.`[get][java.util.concurrent.Future.get] uninterruptibly on a future that is already done.
     *
     * @throws ExecutionException if the computation threw an exception
     * @throws CancellationException if the computation was cancelled
     */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun  getUninterruptibly( future: ListenableFuture<*>) {
        // The precondition makes get return without waiting for completion. A future that is not
        // done fails fast with IllegalStateException.
        if (!future.isDone) {
            throw IllegalStateException(
                InstrumentHelper.formatMessage("Future was expected to be done: %s", future)
            )
        }
        var interrupted = false
        try {
            // An InterruptedException only retries get. The finally block restores the interrupt
            // flag even when get throws ExecutionException or CancellationException, so callers
            // still see that the thread was interrupted.
            while (true) {
                try {
                    // The value is discarded; callers learn only whether the computation failed or
                    // was cancelled.
                    future.get()
                    break
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    @JvmStatic
    fun  parseControlPoint(controlPoints: Array<String>, startIdx: Int): Float {
        // A value that is not numeric throws NumberFormatException. The range is inclusive and
        // applies to all four bezier values, y included, so "1" passes and "1.2" throws.
        val point = controlPoints[startIdx].toFloat()
        // Check that the control point is in the range between 0 and 1.
        if (point < 0f || point > 1f) {
            throw IllegalArgumentException(
                "Motion easing control point value must be between 0 and 1; instead got: $point"
            )
        }

        return point
    }

    /** Wraps [completion] in a continuation for its context and invokes [block] with [value]. */
    @JvmStatic
    fun  runWithCoroutine(
        block: (Any?, Continuation<Any?>) -> Any?,
        value: Any?,
        completion: Continuation<Any?>,
    ): Any? {
        // The continuation wrapper is chosen by the same context test as createCoroutine. The
        // block then runs at once on the calling thread, and its return value is passed back
        // unchanged.
        val context = completion.context
        val wrapper = if(context == EmptyCoroutineContext) UnconfinedContinuation(completion)
        else ContextContinuation(completion, context)
        return block.invoke(value, wrapper)
    }

    /**
     * Sizes the badge icon by badge type, shows the badge text and loads the badge image.
     * Unknown types hide [topGroup].
     */
    @JvmStatic
    fun bindBadge(
        badgeType: Int,
        badgeTip: String?,
        badgeImg: String?,
        badgeIcon: ImageView,
        badgeView: TextView,
        topGroup: FrameLayout,
    ) {
        // Every known type sets a 16dp height and a type-specific width: 1 is 32dp, 2 is 34dp, 3
        // is 47dp, 4 is 36dp and 5 is 27dp. The layout params must be MarginLayoutParams or the
        // cast throws.
        when (badgeType) {
            1 -> {
                val params = badgeIcon.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(32.0f)
                params.height = ResourceUtils.dp2px(16.0f)
                badgeIcon.layoutParams = params
            }
            2 -> {
                val params = badgeIcon.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(34.0f)
                params.height = ResourceUtils.dp2px(16.0f)
                badgeIcon.layoutParams = params
            }
            3 -> {
                val params = badgeIcon.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(47.0f)
                params.height = ResourceUtils.dp2px(16.0f)
                badgeIcon.layoutParams = params
            }
            4 -> {
                val params = badgeIcon.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(36.0f)
                params.height = ResourceUtils.dp2px(16.0f)
                badgeIcon.layoutParams = params
            }
            5 -> {
                val params = badgeIcon.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(27.0f)
                params.height = ResourceUtils.dp2px(16.0f)
                badgeIcon.layoutParams = params
            }
            else -> topGroup.visibility = View.GONE
        }
        // The text and image are set for every badge type, including unknown types whose group has
        // just been hidden. A null tip becomes an empty string.
        badgeView.text = badgeTip.orEmpty()
        ImageLoader.loadCornerImage(badgeImg, badgeIcon, 4.0f)
    }

    /** Returns the intercepted continuation when [continuation] supports interception, else [continuation] itself. */
    @JvmStatic
    fun getIntercepted(continuation: Continuation<Any?>): Continuation<Any?> { return (continuation as? InterceptableContinuation)?.intercepted() ?: continuation }

    @JvmStatic
    fun  isFunctionCall(easing: String, functionName: String): Boolean {
        // Only the prefix and the final parenthesis are checked, so "path(x)" matches "path" while
        // an unclosed "path(x" does not.
        return easing.startsWith("$functionName(") && easing.endsWith(")")
    }

    @JvmStatic
    fun Uri?.isMediaStoreUri(): Boolean {
        // True only for a non-null content URI whose authority is exactly "media".
        return this != null && "content" == this.scheme &&
                "media" == this.authority
    }

    @JvmStatic
    fun  interleave(str1: String, str2: String): String {
        // str1 must be as long as str2 or one character longer, otherwise the call throws.
        // Characters alternate starting with str1, so "ace" and "bd" give "abcde".
        val strLen1 = str1.length
        val strLen2 = str2.length
        val diff = strLen1 - strLen2

        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }

        val strOut = StringBuilder(strLen1 + strLen2)

        for (idx in str1.indices) {
            strOut.append(str1[idx])
            if (strLen2 > idx) {
                strOut.append(str2[idx])
            }
        }

        return strOut.toString()
    }

    /** Returns the items of [listB] whose uid does not occur in [listA]. */
    @JvmStatic
    fun filterByUid(listA: List<HomeUIEntity>, listB: List<HomeUIEntity>): ArrayList<HomeUIEntity> {
        // A missing homeData or uid counts as uid 0, so one uid-less entry in listA removes every
        // uid-less entry in listB. The result keeps listB's order and its duplicates.
        val seenUids = listA.map { it.homeData?.uid ?: 0 }.toCollection(HashSet())
        return listB.filterTo(ArrayList()) { home ->
            (home.homeData?.uid ?: 0) !in seenUids
        }
    }

    @JvmStatic
    fun Drawable.setTintColor(color: Int) {
        setTint(color)
    }

    @JvmStatic
    fun Context.resolveIntAttr(attrId: Int, defVal: Int): Int {
        // Only a decimal integer attribute is accepted; hex integers and other types fall back to
        // defVal.
        val resolved = ThemeAttributes.resolve(this, attrId)
        return if (resolved != null && resolved.type == TypedValue.TYPE_INT_DEC) {
            resolved.data
        } else {
            defVal
        }
    }

    /** Resolves a motion easing interpolator from a theme attribute, falling back to [defaultInterpolator] when it is not set. */
    @JvmStatic
    fun Context.resolveMotionEasing(
        easingAttr: Int,
        defaultInterpolator: TimeInterpolator
    ): TimeInterpolator {
        // The default is used only when the attribute is not set. Malformed values throw instead
        // of falling back.
        return resolveMotionEasingResolved(easingAttr) ?: defaultInterpolator
    }

    private fun Context.resolveMotionEasingResolved(easingAttr: Int): TimeInterpolator? {
        val easingAttrResolvedValues = TypedValue()
        val easingIdFound =
            theme.resolveAttribute(
                easingAttr,
                easingAttrResolvedValues,
                true /* resolveRefs */
            )
        // Both inline easing strings and interpolator references must resolve to a string-typed
        // value. References reach the resourceId fallback at the end.
        if (!easingIdFound) return null
        require(easingAttrResolvedValues.type == TypedValue.TYPE_STRING) {
            "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
        }

        val easingAttrValue: String = easingAttrResolvedValues.string.toString()
        // Each format strips its prefix and the trailing ")". For example,
        // "cubic-bezier(0.4,0,0.2,1)" splits into four points that become
        // PathInterpolatorCompat.create(0.4, 0, 0.2, 1).
        if (isFunctionCall(easingAttrValue, "cubic-bezier") || isFunctionCall(easingAttrValue, "path")) {
            return if (isFunctionCall(easingAttrValue, "cubic-bezier")) {
                // parse the control points from the cubic bezier string by trimming "cubic-bezier(" from
                // the string start and ")" from the end
                val bezierPoints =
                    ",".toPattern().split(
                        easingAttrValue
                            .substring("cubic-bezier(".length, easingAttrValue.length - 1)
                    )
                // Three or five comma-separated values fail here before any point is parsed.
                require(bezierPoints.size == 4) {
                    "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${bezierPoints.size}"
                }

                PathInterpolatorCompat.create(
                    parseControlPoint(bezierPoints, 0),
                    parseControlPoint(bezierPoints, 1),
                    parseControlPoint(bezierPoints, 2),
                    parseControlPoint(bezierPoints, 3)
                )
            } else if (isFunctionCall(easingAttrValue, "path")) {
                // parse the path string by trimming "path(" from the string start and ")" from the
                // end
                val pathString =
                    easingAttrValue.substring("path(".length, easingAttrValue.length - 1)
                val path = Path()
                // A RuntimeException thrown while building the path is rethrown with the path
                // string attached as context.
                val pathSegments = CommonUtils.parsePathData(pathString)
                try {
                    PathSegment.toPath(pathSegments, path)
                } catch (e: RuntimeException) {
                    throw RuntimeException("Error in parsing $pathString", e)
                }
                PathInterpolatorCompat.create(path)
            } else {
                // unsupported format; must start with cubic-bezier or path
                throw IllegalArgumentException("Invalid motion easing type: $easingAttrValue")
            }
        }
        // Fallback for using a Android resource id.
        return AnimationUtils.loadInterpolator(this, easingAttrResolvedValues.resourceId)
    }

    @JvmStatic
    fun createDialog(callback: (Any?) -> Unit): FriendSendDialog {
        // Requires a foreground activity; the !! throws when there is none. The callback is
        // assigned before the dialog is shown, and the returned dialog is already showing.
        val context = ResourceUtils.getTopActivity()!!
        val result = FriendSendDialog(context).apply {
            this.callback = callback
        }
        PopupHelper.showPopupDefault(context, result, 12)
        return result
    }
}
