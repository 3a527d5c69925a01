/*
 * Holds static helpers for Google sign-in, plus some unrelated UI and formatting utilities, all in
 * the companion object so no instance is needed. Sign-in starts at signIn. It builds
 * googleSignInClient through initGoogleSignInClient and checks Play services availability. It then
 * signs out a stored account or calls startSignInIntent, which builds the client itself if the
 * field is still null. googleSignInClient and the dynamite fields are shared mutable companion
 * state, and getDynamiteClassLoader caches its result under the companion lock. The other helpers
 * (count and date formatting, emoji font lookup, color and drawable resolution, notification
 * building) do not depend on each other.
 */
package app.login

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import callbacks.ActionListener
import callbacks.ActivityAction
import callbacks.ConfirmAction
import checks.Checks
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.nw.nawa.voice.business.main.MainActivity
import core.ActivityTracker
import core.AppLog
import core.AppRuntime
import core.DynamiteThread
import core.NotificationChannels
import core.NotificationSetup
import dialog.PopupBuilder
import dialog.PopupDialogs
import emoji.FontEmojiConfig
import emoji.FontMetadataLoader
import emoji.SignatureLookupApi28
import errors.ApiErrorMapper
import fonts.FontQuery
import playservices.PlayServicesChecker
import playservices.PlayServicesVersion
import playservices.StatusCodes
import signin.SignInApis
import signin.SignInClient
import signin.SignInIntents
import signin.SignInStore
import tasks.CallbackExecutors
import tasks.CompleteListenerEntry
import text.StringConcat
import time.DateFormats
import app.ui.AppUtils
import app.dialog.DialogUtils
import widget.StyledAttributes
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import androidx.appcompat.content.res.AppCompatResources

/**
 * attachPayload is the only abstract member; everything else lives in the companion object and
 * works without a subclass.
 */
abstract class GoogleLoginHelper {
    companion object {
        /**
         * Cache filled by getDynamiteClassLoader; once it is non-null, that method returns it
         * without enumerating threads again.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null
        /**
         * Thread whose context class loader getDynamiteClassLoader reads; it is found or created
         * there and kept even when reading its class loader fails.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null
        @JvmField
        var intent: Intent? = null
        @JvmField
        var notification: Notification? = null
        /**
         * Shared client built once by initGoogleSignInClient and read by startSignInIntent and
         * signIn; it stays null until one of them runs.
         */
        @JvmField
        var googleSignInClient: SignInClient? = null

        /**
         * Launches the sign-in screen with the shared client. When the client is null, this call
         * only builds it and returns without launching, so the caller must call again to see the
         * sign-in screen.
         */
        @JvmStatic
        fun startSignInIntent(activity: FragmentActivity) {
            val client = googleSignInClient
            if (client != null) {
                val apiOptions = client.apiOptions
                val context = client.context
                val implementationType: Int = client.implementationType()
                // typeIndex is the type minus one. Type 3 picks the APPAUTH_SIGN_IN action, type 4
                // the plain intent, and any other nonzero type the NO_IMPL action.
                val typeIndex = implementationType - 1
                // A zero implementation type throws NullPointerException before any intent is
                // built or launched.
                if (implementationType == 0) {
                    throw NullPointerException()
                }
                // 依 Google Play 服務的實作方式取得登入 Intent
                val signInIntent: Intent
                if (typeIndex != 2) {
                    if (typeIndex != 3) {
                        // Every branch casts apiOptions to GoogleSignInOptions, so a client built
                        // with other options fails here with ClassCastException.
                        val options = apiOptions as GoogleSignInOptions
                        SignInIntents.logger.d("getNoImplementationSignInIntent()")
                        signInIntent = SignInIntents.create(context, options)
                        // Same intent as the plain branch, only tagged with the NO_IMPL action
                        // string.
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL")
                    } else {
                        signInIntent = SignInIntents.create(context, apiOptions as GoogleSignInOptions)
                    }
                } else {
                    val options = apiOptions as GoogleSignInOptions
                    SignInIntents.logger.d("getFallbackSignInIntent()")
                    signInIntent = SignInIntents.create(context, options)
                    // Same intent as the plain branch, only tagged with the APPAUTH_SIGN_IN action
                    // string.
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
                }
                // The sign-in result comes back with request code 200. The Play services error
                // dialog in signIn uses the same code.
                activity.startActivityForResult(signInIntent, 200)
                // Returning here skips the null-client fallback below, which would otherwise
                // rebuild the client.
                return
            }
            AppLog.d("GoogleLoginManager", "登入 mGoogleSignInClient is null")
            initGoogleSignInClient(activity)
        }

        @JvmStatic
        fun initGoogleSignInClient(activity: FragmentActivity) {
            if (googleSignInClient == null) {
                val serverClientId: String = AppRuntime.serverClientId()
                val defaults = GoogleSignInOptions.k
                HashSet<Any>()
                HashMap<Any, Any>()
                Checks.notNull(defaults)
                // The scopes are copied into a new HashSet, so the adds and removes below do not
                // change the defaults object.
                val scopes = HashSet(defaults.b)
                val existingServerClientId = defaults.g
                val account = defaults.c
                val hostedDomain = defaults.h
                val extensions = GoogleSignInOptions.g(defaults.i)
                val logSessionId = defaults.j
                // Two scopes are always added on top of the default set.
                scopes.add(GoogleSignInOptions.m)
                scopes.add(GoogleSignInOptions.l)
                // The server client id must be non-empty. If the default options already carry
                // one, both must match, or the Checks checks reject it.
                Checks.notEmpty(serverClientId)
                Checks.argument(
                    "two different server client ids provided",
                    existingServerClientId == null || existingServerClientId.equals(serverClientId)
                )
                Checks.notEmpty(serverClientId)
                Checks.argument("two different server client ids provided", serverClientId.equals(serverClientId))
                // If scope p is present, scope o is dropped, so the two never appear together.
                if (scopes.contains(GoogleSignInOptions.p)) {
                    val replacedScope = GoogleSignInOptions.o
                    if (scopes.contains(replacedScope)) {
                        scopes.remove(replacedScope)
                    }
                }
                // Two scopes were added above and at most one removed, so the set is never empty
                // here, and scope n is therefore always added.
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.n)
                }
                val scopeList = ArrayList(scopes)
                // Options are rebuilt from the adjusted scope list and the new server client id;
                // account, hosted domain, extensions and log session id carry over from the
                // defaults.
                val options = GoogleSignInOptions(
                    3, scopeList, account, true, true, false,
                    serverClientId, hostedDomain, extensions, logSessionId
                )
                val errorMapper = ApiErrorMapper(21)
                val signInApi = SignInApis.googleSignIn
                // The client is created with the activity that first triggered initialization and
                // with error mapper code 21.
                googleSignInClient = SignInClient(activity, signInApi, options, errorMapper)
            }
        }

        @JvmStatic
        fun checkFromToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException(
                    StringConcat.interleave(toIndex, size, "toIndex (", ") is greater than size (", ").")
                )
            }
        }

        @JvmStatic
        fun positiveMod(value: Int, modulus: Int): Int {
            return if (modulus == 0) {
                0
            } else (value + modulus) % modulus
        }

        @JvmStatic
        fun buildMainNotification(): Notification {
            val activity: Activity = AppRuntime.currentActivity()
            val intent = Intent(activity, MainActivity::class.java).apply {
                addFlags(335544320)
            }
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                activity,
                System.currentTimeMillis().toInt(),
                intent,
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            return AppRuntime.getNotification(
                NotificationChannels.primary,
                NotificationSetup(
                    27,
                    longArrayOf(0, 1000, 1000, 1000),
                    pendingIntent
                )
            )
        }

        @JvmStatic
        fun createDefaultEmojiConfig(context: Context): FontEmojiConfig? {
            val metadataRepoLoader: DialogUtils =
                if (Build.VERSION.SDK_INT >= 28) SignatureLookupApi28(15) else DialogUtils(15)
            val packageManager: PackageManager = context.getPackageManager()
            AppUtils.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val queryIntentContentProviders: MutableList<ResolveInfo> =
                packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            var resolveInfo: ResolveInfo? = null
            val iterator: Iterator<ResolveInfo> = queryIntentContentProviders.iterator()
            // 找出第一個由系統應用程式提供的字型 provider
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val candidate = iterator.next()
                val providerInfo = candidate.providerInfo
                // Candidates without providerInfo or applicationInfo are skipped rather than
                // failing the search.
                if (providerInfo != null) {
                    if (providerInfo.applicationInfo != null && (providerInfo.applicationInfo.flags and 1) == 1) {
                        resolveInfo = candidate
                        break
                    }
                }
            }
            var fontQuery: FontQuery? = null
            if (resolveInfo != null) {
                try {
                    val providerInfo = resolveInfo.providerInfo
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = metadataRepoLoader.getSignatures(
                        packageManager,
                        packageName
                    )
                    val arrayList: ArrayList<ByteArray> =
                        ArrayList()
                    // The bytes of every signature go into one list, which becomes the single
                    // certificate set passed to FontQuery.
                    for (signature in signatures) {
                        arrayList.add(signature.toByteArray())
                    }
                    val singletonList = Collections.singletonList<List<ByteArray>>(arrayList)
                    fontQuery = FontQuery(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        singletonList
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package cannot be found when its signatures are read, the error is
                    // logged and the method returns null instead of throwing.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                }
            }
            return if (fontQuery != null) FontEmojiConfig(FontMetadataLoader(context, fontQuery)) else null
        }

        @JvmStatic
        fun launchRequest(
            message: String,
            dialogItemList: ArrayList<*>,
            onCallback: ConfirmAction
        ) {
            // 取出目前的 Activity，沒有則不顯示
            ActivityTracker.currentBaseActivity()?.apply {
                val dataBuilder = PopupBuilder(this)
                dataBuilder.message = message
                dataBuilder.items = dialogItemList
                dataBuilder.onConfirm = onCallback
                PopupDialogs.showPopupWithOptions(this, dataBuilder, false, false, false, 60)
            }
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.getResources().getConfiguration().fontScale >= 1.3f
        }

        @JvmStatic
        fun formatCount(m: Long): String {
            if (m >= 1000000000) {
                return "1000M+"
            }
            // 1,250,000 / 1e6 = 1.25 truncates to 1.2, giving "1.2M"; 2,000,000 gives 2.0, which
            // "#.#" prints as "2M".
            if (m >= 1000000) {
                return StringConcat.concat(
                    DecimalFormat(
                        "#.#", DecimalFormatSymbols.getInstance(
                            Locale.ENGLISH
                        )
                    )
                        .format(
                            m.toDouble().div(1000000).let {
                                BigDecimal(it)
                            }.setScale(1, RoundingMode.DOWN)), "M"
                )
            }
            // 999,999 / 1000 = 999.999 truncates to 999.9, giving "999.9K"; 1500 gives "1.5K".
            if (m >= 1000) {
                return StringConcat.concat(
                    DecimalFormat(
                        "#.#", DecimalFormatSymbols.getInstance(
                            Locale.ENGLISH
                        )
                    )
                        .format(
                            m.toDouble().div(1000).let {
                                BigDecimal(it)
                            }.setScale(1, RoundingMode.DOWN)), "K"
                )
            }
            return m.toString()
        }

        @JvmStatic
        fun formatDate(value: Long, s: String): String {
            // 取得所欲使用的格式化字符。
            @Suppress("UNCHECKED_CAST")
            val dateFormatMap: HashMap<String, SimpleDateFormat?>? =
                DateFormats.cache.get() as HashMap<String, SimpleDateFormat?>?
            var format: SimpleDateFormat?
            if (dateFormatMap != null) {
                format = dateFormatMap.get(s)
            } else {
                format = null
            }
            // 如果尚未有設定則要設定
            if (format == null) {
                // Formatters are keyed by the pattern string alone; when the cache has no map, a
                // new formatter is built on every call and never stored.
                format = SimpleDateFormat(s, Locale.ENGLISH)

                // 如果有建立過全部 Map 則加入此設定
                if (dateFormatMap != null) {
                    dateFormatMap.put(s, format)
                }
            }

            // java.util.Date takes milliseconds since the epoch, and the formatter uses its
            // default time zone.
            return format.format(java.util.Date(value))
        }

        @JvmStatic
        fun signIn(activity: FragmentActivity) {
            // The client is built first, so the sign-out and sign-in branches below normally find
            // it non-null.
            initGoogleSignInClient(activity)
            val playServices = PlayServicesChecker.instance
            // 檢查裝置，確保有安裝 Google Play 服務
            val isAvailable: Int = playServices.checkAvailability(activity, PlayServicesVersion.code)
            // 已經安裝 Google Play 服務
            if (isAvailable == 0) {
                val signInStore = SignInStore.getInstance(activity)
                // The stored account is read while holding the store's lock.
                val account: GoogleSignInAccount? = synchronized(signInStore) {
                    signInStore.account as GoogleSignInAccount?
                }
                if (account != null) {
                    // 執行登出
                    val onSignedOut = ActivityAction(17, activity)
                    val client = googleSignInClient
                    if (client != null) {
                        // Sign-out is asynchronous. A listener wrapping onSignedOut is queued on
                        // the returned task with CallbackExecutors.main, then flushIfComplete is
                        // called. The early return leaves onSignedOut to that listener.
                        val signOutTask = client.signOut()
                        if (signOutTask != null) {
                            val listener = ActionListener(3, onSignedOut)
                            val executor = CallbackExecutors.main
                            val entry = CompleteListenerEntry(executor, listener)
                            signOutTask.listeners.enqueue(entry)
                            signOutTask.flushIfComplete()
                            return
                        }
                    }
                    // Without a client or a task, onSignedOut runs directly on the calling thread.
                    onSignedOut.invoke()
                    AppLog.d("GoogleLoginManager", "登出 mGoogleSignInClient is null")
                    return
                }
                // 尚未登入則執行登入
                startSignInIntent(activity)
                return
            }
            // 沒有安裝 Google Play 服務
            playServices.makeAvailable(activity)
            // 只有可由使用者排除的錯誤才顯示對話框
            if (isAvailable != 1 && isAvailable != 2 && isAvailable != 3 && isAvailable != 9) {
                val error = StatusCodes.getErrorString(isAvailable)
                Toast.makeText(activity, "Google Service Error: $error", Toast.LENGTH_LONG).show()
                return
            }
            // 顯示對話框提示裝置需安裝 Google Play 服務
            val dialog: Dialog? = playServices.createErrorDialog(
                activity, isAvailable, 200, null
            )
            // createErrorDialog may return null, in which case nothing is shown.
            dialog?.show()
        }

        /**
         * Gets the current [ClassLoader] associated with the dynamiteLoaderThread. This value is
         * cached once resolved.
         *
         * @return the classloader associated with the "dynamiteLoaderThread" threadgroup or null if
         * any errors occur.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // A result is cached only when it is non-null; a null result leaves the field null, so
            // the next call searches again.
            if (dynamiteClassLoader == null) {
                var localDynamiteLoaderThread: Thread? = dynamiteLoaderThread
                var localClassLoader: ClassLoader? = null
                if (localDynamiteLoaderThread == null) {
                    val mainThreadGroup = Looper.getMainLooper().thread.threadGroup
                    if (mainThreadGroup == null) {
                        localDynamiteLoaderThread = null
                    } else {
                        // Locks Void's class object, so this enumeration also waits on any other
                        // code in the process that locks that object.
                        synchronized(Void::class.java) {
                            var propagatedThrowable: SecurityException? = null
                            try {
                                val activeGroupCount = mainThreadGroup.activeGroupCount()
                                val threadGroupArr = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                // ThreadGroup.enumerate also walks nested subgroups, so a
                                // dynamiteLoader group anywhere under the main thread's group is
                                // found.
                                mainThreadGroup.enumerate(threadGroupArr)
                                var foundGroup: ThreadGroup? = null
                                for (index in 0 until activeGroupCount) {
                                    val group = threadGroupArr[index]!!
                                    if ("dynamiteLoader" == group.name) {
                                        foundGroup = group
                                        break
                                    }
                                }
                                val loaderGroup: ThreadGroup =
                                    foundGroup ?: ThreadGroup(mainThreadGroup, "dynamiteLoader")
                                val activeCount = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(activeCount)
                                loaderGroup.enumerate(threads)
                                for (index in 0 until activeCount) {
                                    val thread = threads[index]!!
                                    // An existing thread named GmsDynamite in that group is reused
                                    // instead of starting a new one.
                                    if ("GmsDynamite" == thread.name) {
                                        localDynamiteLoaderThread = thread
                                        break
                                    }
                                }
                                if (localDynamiteLoaderThread == null) {
                                    val createdThread = DynamiteThread(loaderGroup, "GmsDynamite")
                                    // 即使之後啟動失敗，仍保留已建立的執行緒
                                    localDynamiteLoaderThread = createdThread
                                    createdThread.contextClassLoader = null
                                    createdThread.start()
                                }
                            } catch (e: SecurityException) {
                                // A SecurityException from enumeration or thread creation is only
                                // logged; the thread stays null unless it was assigned before the
                                // exception.
                                propagatedThrowable = e
                            }
                            if (propagatedThrowable != null) {
                                Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to enumerate thread/threadgroup " + propagatedThrowable.message
                                )
                            }
                        }
                    }
                    // The found or created thread is stored even if reading its class loader below
                    // fails.
                    dynamiteLoaderThread = localDynamiteLoaderThread
                }
                // With no thread (no main thread group, or enumeration failed), the method returns
                // null and caches nothing.
                val loaderThread: Thread = localDynamiteLoaderThread ?: return null
                // The context class loader is read while holding the thread's monitor; a
                // SecurityException is logged and leaves the result null.
                synchronized(loaderThread) {
                    try {
                        localClassLoader = dynamiteLoaderThread!!.contextClassLoader
                    } catch (e: SecurityException) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                    }
                }
                dynamiteClassLoader = localClassLoader
            }
            return dynamiteClassLoader
        }

        @JvmStatic
        fun resolveColorStateList(context: Context, typedArray: TypedArray, i: Int): ColorStateList? {
            if (typedArray.hasValue(i)) {
                val resourceId: Int = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    val colorStateListFromResource: ColorStateList? =
                        AppCompatResources.getColorStateList(context, resourceId)
                    if (colorStateListFromResource != null) {
                        return colorStateListFromResource
                    }
                }
            }
            return typedArray.getColorStateList(i)
        }

        @JvmStatic
        fun resolveColorStateCompat(
            context: Context,
            styledAttributes: StyledAttributes,
            i: Int
        ): ColorStateList? {
            val typedArray = styledAttributes.typedArray as TypedArray
            if (typedArray.hasValue(i)) {
                val resourceId: Int = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    val colorStateListFromResource: ColorStateList? =
                        AppCompatResources.getColorStateList(context, resourceId)
                    if (colorStateListFromResource != null) {
                        return colorStateListFromResource
                    }
                }
            }
            return styledAttributes.getColorStateList(
                i
            )
        }

        @JvmStatic
        fun resolveDrawable(context: Context, typedArray: TypedArray, i: Int): Drawable? {
            if (typedArray.hasValue(i)) {
                val resourceId: Int = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    val drawableFromResource: Drawable? =
                        AppCompatResources.getDrawable(context, resourceId)
                    if (drawableFromResource != null) {
                        return drawableFromResource
                    }
                }
            }
            return typedArray.getDrawable(i)
        }
    }

    /**
     * Returns a GoogleLoginHelper so calls can be chained; the value passed in may be null.
     */
    abstract fun attachPayload(value: Serializable?): GoogleLoginHelper
}
