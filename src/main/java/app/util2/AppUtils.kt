/*
 * Holds app-wide helpers that share no state apart from the volatile errorConsumer read by
 * reportError. They cover subtree view lookup, ComponentDefinition building, JSON entry loading,
 * fetching and checking RSA-signed data, and routing undeliverable errors. They also cover
 * texture-matrix transforms, two signed HTTP calls bound to a LifecycleOwner, and dialogs opened
 * on the top activity. The attach and detach pair share GlobalLayoutListener.listenerMap and each
 * listener's attached flag, so one detach undoes one attach for the same activity.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.opengl.Matrix
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.callback.BusinessCallback
import callback.Callback
import app.di.ComponentDefinition
import app.di.DependencyRequirement
import app.dialog.UserCardDialog
import app.crash.CrashTracker
import app.entity.EntityEntry
import app.entry.ActionDispatcher
import app.errors.WrappedException
import app.errors.WrappedStateException
import io.reactivex.rxjava3.exceptions.ProtocolViolationException
import app.params.HashCombiner
import sdk.AppInfo
import app.keyfetch.PublicKeyFetcher
import app.layout.GlobalLayoutListener
import app.medal.ResultHandler
import app.network.HttpManager
import app.collection.MapUtils
import params.ParamMap
import app.popup2.MallConfirmDialog
import app.process.ErrorConsumer
import app.click.DispatchWrapper
import app.core.AnimationLoader
import app.core.TaggedHandler
import app.event.dispatch.PopupHelper
import app.regex.Encodings
import app.regex.RegexUtils
import app.regex.StringUtils
import app.task.RequestSigner
import app.ui.adapter.ListChangeCallback
import app.ui.adapter.MultiTypeHelper
import app.util.AppUtils as AppUtilsHelper
import app.common.Logger2
import app.util.ResourceUtils
import types.TypeHelper
import app.util.pair.Tuple2
import app.version.LibraryVersion
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.wallet.entity.ExchangeEntity
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import kotlin.jvm.internal.Ref
import net.rentarex.HttpRequestFactory
import org.json.JSONObject
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

object AppUtils {
    /**
     * When null, reportError prints the error and hands it straight to the current thread's
     * uncaught-exception handler.
     */
    @Volatile
    var errorConsumer: ErrorConsumer? = null


    /**
     * Searches only below the given view: each direct child is asked with findViewById, which
     * covers the child and its descendants, and the first child in index order with a match wins.
     * The view's own id is never matched, and a view that is not a ViewGroup always gives null.
     */
    @JvmStatic
    fun findViewByIdRecursive(id: Int, view: View): View? {
        if (view is ViewGroup) {
            val viewGroup: ViewGroup = view
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val v = viewGroup.getChildAt(i)
                val found = v.findViewById<View>(id)


                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /** The name the view holders' Java code calls the same child lookup by. */
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = findViewByIdRecursive(id, view)


    /**
     * Wraps name and json in a LibraryVersion and registers a ListChangeCallback factory for it
     * with scope key 1 and no declared dependencies.
     */
    fun createComponent(name: String, json: String): ComponentDefinition {
        val libraryVersion = LibraryVersion(name, json)
        return ComponentDefinition.builder(LibraryVersion::class.java)
            .setScopeKey(1)
            .factory(ListChangeCallback(22, libraryVersion))
            .build()
    }

    /**
     * Appends one EntityEntry to EntityEntry.all() for each key whose value is a JSON object with
     * a non-empty "k"; "k" is split on commas and "v" is kept as is, with a missing "v" becoming
     * an empty string. Example: {"a":{"k":"x,y","v":"1"}} adds EntityEntry("a", split of "x,y",
     * "1"), while {"b":3} is skipped. Existing entries are not checked.
     */
    fun loadEntries(json: JSONObject) {
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val obj = json.optJSONObject(key)
            if (obj == null) {
                continue
            }
            val descriptor: String = obj.optString("k")
            val value: String = obj.optString("v")
            if (descriptor.length == 0) {
                continue
            }
            val segments =
                StringUtils.split(descriptor, arrayOf<String>(","), 0, 6)
            EntityEntry.all().add(EntityEntry(key, segments, value))
        }
    }

    /**
     * Same shape as createComponent, but the definition declares a Context dependency, and its
     * factory is an ActionDispatcher built from name and adapter.
     */
    fun createProviderComponent(
        name: String,
        adapter: MultiTypeHelper
    ): ComponentDefinition {
        return ComponentDefinition.builder(LibraryVersion::class.java)
            .setScopeKey(1)
            .dependsOn(
                DependencyRequirement.of(
                    android.content.Context::class.java
                )
            )
            .factory(
                ActionDispatcher(
                    23,
                    name,
                    adapter
                )
            )
            .build()
    }

    /**
     * Runs a PublicKeyFetcher for kid on AppInfo's executor against the OpenID keys path of the
     * www host of AppInfo.domain(). The caller is blocked for at most 5 seconds, then gets
     * whatever the fetcher stored in holder, or null.
     */
    fun fetchPublicKey(kid: String): String? {
        val uri = URL("https", "www." + AppInfo.domain(), "/.well-known/oauth/openid/keys/")
        val lock = ReentrantLock()
        val finished = lock.newCondition()
        val holder = Ref.ObjectRef<String>()
        AppInfo.getExecutor().execute(
            PublicKeyFetcher(
                uri,
                holder,
                kid,
                lock,
                finished
            )
        )
        // holder is checked under the lock before waiting, so a result stored before this point
        // returns at once instead of costing the full timeout.
        lock.lock()
        try {
            if (holder.element == null) {
                finished.await(5000L, TimeUnit.MILLISECONDS)
            }
        } finally {
            lock.unlock()
        }
        return holder.element
    }

    /**
     * Expects PEM text: newlines and the BEGIN/END PUBLIC KEY lines are stripped, the rest is
     * Base64-decoded as X.509 key data and built into an RSA key; bad Base64 or a malformed key
     * throws.
     */
    fun parsePublicKey(pem: String): PublicKey {
        var key = pem
        key = RegexUtils.replace(key, "\n", "")
        key = RegexUtils.replace(key, "-----BEGIN PUBLIC KEY-----", "")
        key = RegexUtils.replace(key, "-----END PUBLIC KEY-----", "")
        val keyBytes: ByteArray = Base64.decode(key, Base64.DEFAULT)
        val spec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(spec)
    }

    /**
     * Checks a SHA256withRSA signature over data encoded with Encodings.charset; the signature
     * must be URL-safe Base64. A null key, an undecodable signature and a mismatch all give false,
     * so false does not say which happened.
     */
    fun verifySignature(publicKey: PublicKey?, data: String, signature: String): Boolean {
        try {
            val sig: Signature = Signature.getInstance("SHA256withRSA")
            sig.initVerify(publicKey)
            sig.update(data.toByteArray(Encodings.charset))
            val signatureBytes: ByteArray = Base64.decode(signature, Base64.URL_SAFE)
            return sig.verify(signatureBytes)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * A null error becomes a NullPointerException, and any type other than the five listed is
     * wrapped in a WrappedStateException that keeps the original as cause and in its message. For
     * example, an IOException is wrapped, while an IllegalArgumentException passes through
     * unchanged.
     */
    @JvmStatic fun reportError(error: Throwable?) {
        var error = error
        // Copied to a local so one call sees a single consumer even if the field changes
        // meanwhile.
        val consumer: ErrorConsumer? = this.errorConsumer

        if (error == null) {
            error = NullPointerException(
                "onError called with a null Throwable." +
                        " Null values are generally not allowed in 3.x operators and sources."
            )
        } else {
            if ((error is WrappedException) ||
                (error is IllegalStateException) ||
                (error is NullPointerException) ||
                (error is IllegalArgumentException) ||
                (error is ProtocolViolationException)
            ) {
            } else {
                error = WrappedStateException(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $error",
                    error
                )
            }
        }
        if (consumer != null) {
            try {
                consumer.accept(error)
                return
            } catch (e: Throwable) { // NOPMD
                e.printStackTrace()
                val currentThread: Thread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
            }
        }
        error.printStackTrace()
        val currentThread: Thread = Thread.currentThread()
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, error)
    }

    /**
     * Post-multiplies mtx so points rotate by angle degrees about the z axis around (0.5, 0.5).
     * Example with 90: (1, 0.5) shifts to (0.5, 0), rotates to (0, 0.5) and shifts back to (0.5,
     * 1).
     */
    fun applyRotationMatrix(mtx: FloatArray, angle: Float) {
        Matrix.translateM(mtx, 0, 0.5f, 0.5f, 0f)
        Matrix.rotateM(mtx, 0, angle, 0f, 0f, 1f)
        Matrix.translateM(mtx, 0, -0.5f, -0.5f, 0f)
    }

    /**
     * Mirrors y about 0.5 and leaves x unchanged, so y becomes 1 - y: a y of 0.2 shifts to -0.3,
     * is scaled to 0.3 and ends at 0.8.
     */
    fun applyFlipMatrix(mtx: FloatArray) {
        Matrix.translateM(mtx, 0, 0.0f, 0.5f, 0f)
        Matrix.scaleM(mtx, 0, 1.0f, -1.0f, 1.0f)
        Matrix.translateM(mtx, 0, -0.0f, -0.5f, 0f)
    }

    /**
     * 兑换钻石
     */
    fun changeGold(owner: LifecycleOwner?, gold: Int, handler: ResultHandler) {

        // Sends diamondNum = gold as a signed POST to /change/gold. The response is parsed as
        // ExchangeEntity and goes to handler via AnimationLoader on success or DispatchWrapper on
        // error.
        val common = HttpManager.getCommonParams()
        var params: ParamMap<String, Any?> = MapUtils.paramsOf(Tuple2("diamondNum", gold))

        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.getCommonParams(), params, "sn")

        Logger2.log(
            4,
            "HttpManager",
            "请求POST=/change/gold"
        )
        val request = HttpRequestFactory.post("/change/gold")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        // owner must be non-null: the !! throws before any subscription is made.
        AppUtilsHelper.bindToDestroy(
            request.toObservable(
                TypeHelper.toJavaType(kotlin.jvm.internal.u_2.d(ExchangeEntity::class.java), false)
            ),
            owner!!
        )
            .subscribe(AnimationLoader(13, handler), DispatchWrapper(10, handler))


    }

    /**
     * Sends a signed GET to /purse/query. Unlike changeGold, it skips HttpManager.prepare and
     * parses the response's "data" field as UserWalletEntity through RequestSigner.createParser.
     * Results go to a new BusinessCallback(1), not to the caller, and a null owner throws at the
     * !!.
     */
    fun queryWallet(owner: LifecycleOwner?) {
        var resultDelegate = BusinessCallback(1)

        val common = HttpManager.getCommonParams()
        var params: ParamMap<String, Any?> = HashCombiner.create(0, false)

        RequestSigner.sign(params, HttpManager.getCommonParams(), params, "sn")
        Logger2.log(
            4, "HttpManager",
            "请求GET=/purse/query"
        )
        val request = HttpRequestFactory.get(
            "/purse/query"
        )
        request.prepare()
        val encodedParams = HttpManager.encodeParams(params)
        AppUtilsHelper.bindToDestroy(
            request.toObservable(
                RequestSigner.createParser(
                    request.param,
                    "data",
                    encodedParams,
                    UserWalletEntity::class.java,
                    false
                )
            ),
            owner!!
        )
            .subscribe(TaggedHandler(15, resultDelegate), AnimationLoader(14, resultDelegate))

    }

    /**
     * Opens a UserCardDialog for userId with blank nickname and avatar; throws at the !! when
     * ResourceUtils.getTopActivity() returns null.
     */
    @JvmStatic fun showPayDialog(userId: Int) {
        val topActivity = ResourceUtils.getTopActivity()!!
        val cardDialog = UserCardDialog(topActivity).apply {
            nickname = ""
            avatarUrl = ""
            this.userId = userId
        }

        PopupHelper.showPopupDefault(topActivity, cardDialog, 12)
    }

    fun showShopBuyDialog(
        title: String?,
        icon: String?,
        shopEntity: ShopEntity,
        confirmAction: Callback?
    ) {
        // A missing top activity throws here. Otherwise title becomes the dialog's content, icon
        // its keyword, and the dialog is centred on that activity.
        val topActivity = ResourceUtils.getTopActivity()!!
        val confirmDialog = MallConfirmDialog(topActivity).apply {
            content = title
            keyword = icon
            shop = shopEntity
            this.confirmAction = confirmAction
        }
        PopupHelper.showPopupCenterInside(topActivity, confirmDialog)
    }

    /**
     * Keeps one GlobalLayoutListener per activity.hashCode() in listenerMap and reuses it on
     * repeat calls; if the map cannot be read, nothing happens. Registration on the root view's
     * observer and start() happen only for the call that flips attached from false to true, so
     * repeated attaches register once. Throwables go to CrashTracker.handleThrowable rather than
     * to the caller.
     */
    fun attachGlobalLayoutListener(activity: Activity) {
        val key = activity.hashCode()
        var listenerMap: HashMap<Int, GlobalLayoutListener>? = null
        // every access is skipped once the class or the listener has been flagged as crashing
        if (!CrashTracker.isObjectCrashing(GlobalLayoutListener::class.java)) {
            try {
                listenerMap = GlobalLayoutListener.listenerMap
            } catch (e: Throwable) {
                CrashTracker.handleThrowable(GlobalLayoutListener::class.java, e)
            }
        }
        if (listenerMap == null) return
        var listener = listenerMap[key];
        if (listener == null) {
            listener = GlobalLayoutListener(activity)
            listenerMap[key] = listener
        }
        if (!CrashTracker.isObjectCrashing(GlobalLayoutListener::class.java)) {
            try {
                if (!CrashTracker.isObjectCrashing(listener)) {
                    try {
                        if (!listener.attached.getAndSet(true)) {
                            val rootView = AppUtilsHelper.getRootDecorView(listener.activityRef.get())
                            if (rootView != null) {
                                val observer = rootView.viewTreeObserver
                                // Registration and start() happen only while the ViewTreeObserver
                                // reports isAlive, because a dead observer rejects new listeners.
                                if (observer.isAlive) {
                                    observer.addOnGlobalLayoutListener(listener)
                                    listener.start()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashTracker.handleThrowable(listener, e)
                    }
                }
            } catch (e: Throwable) {
                CrashTracker.handleThrowable(GlobalLayoutListener::class.java, e)
            }
        }
    }

    /**
     * The map entry is removed before any crash check. The listener is taken off the observer only
     * if getAndSet(false) finds it attached, and nothing else happens when no listener was stored
     * or CrashTracker has flagged the class or the listener.
     */
    fun detachGlobalLayoutListener(activity: Activity) {
        val key = activity.hashCode()
        var listenerMap: HashMap<Int, GlobalLayoutListener>? = null
        if (!CrashTracker.isObjectCrashing(GlobalLayoutListener::class.java)) {
            try {
                listenerMap = GlobalLayoutListener.listenerMap
            } catch (e: Throwable) {
                CrashTracker.handleThrowable(GlobalLayoutListener::class.java, e)
            }
        }
        if (listenerMap == null) return
        var listener = listenerMap.remove(key);
        if (listener != null && !CrashTracker.isObjectCrashing(GlobalLayoutListener::class.java)) {
            try {
                if (!CrashTracker.isObjectCrashing(listener)) {
                    try {
                        if (listener.attached.getAndSet(false)) {
                            val rootView = AppUtilsHelper.getRootDecorView(listener.activityRef.get())
                            if (rootView != null) {
                                val observer = rootView.viewTreeObserver
                                if (observer.isAlive) {
                                    observer.removeOnGlobalLayoutListener(listener)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashTracker.handleThrowable(listener, e)
                    }
                }
            } catch (e: Throwable) {
                CrashTracker.handleThrowable(GlobalLayoutListener::class.java, e)
            }
        }
    }

}
