/*
 * Runs one of 29 unrelated deferred actions, picked by the integer type given at construction, on
 * whatever thread executes this Runnable. The primary constructor stores three untyped arguments,
 * and run() casts first, second and third to the classes its branch expects before acting on them.
 * Callers must pair each type with arguments of matching classes, because a mismatch only shows up
 * as a ClassCastException when run() executes. Types 0 to 28 have their own branches and every
 * other value falls into the last branch. The two secondary constructors fix the type at 9 and 11
 * so those branches get compile-time argument types.
 */
package app.task

import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.auth.AuthMethodHandler
import app.fblogin.LoginRequest
import app.auth.WebAuthHandler
import app.auth.error.AuthException
import app.auth.error.AuthServiceException
import app.config.CommonConfig
import app.binding.DialogDalvoTecPreviewBinding
import app.databinding.ChatBinding
import app.binding.ChatInputBinding
import app.chat2.ChatFragment
import app.chat2.ChatMessageHelper
import groupchat.GroupChatFragment
import app.chat2.VoiceRecordCallback
import app.chat2.GroupChatVoiceRecordCallback
import app.click.AvatarItemBinding
import app.compress.CompressSource
import app.compress.ImageCompressor
import app.config.ConfigHolder
import app.crash.CrashTracker
import app.boxstore.ResultListener
import app.entry.EntryDispatcher
import app.fontconfig.FontLoaderConfig
import app.fontload.LoaderCallback
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader
import app.live.BannerItemBinding
import app.login.GoogleLoginHelper
import androidx.camera.core.SurfaceRequest
import app.measurement.ClientProxyWrapper
import app.measurement.ClientProxyWrapperV2
import app.measurement.ProxyResponseHandler
import app.measurement.RankItemFactory
import app.measurement.RequestParams
import app.measurement.ResponseHandler
import app.preview.PreviewSurfaceCallback
import app.rank.ui.RankFragment
import app.result.CompletionSignal
import app.result.TaskResultHandler
import app.room.background.RoomBackgroundController
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import app.util.ToastUtils
import app.view.ViewHelper
import app.work.ForwardingListener
import app.work.TaskCallable
import callback.LogConfig
import callback.SessionExecutor
import com.just.agentweb.JsAccessEntraceImpl
import com.just.agentweb.UrlLoaderImpl
import com.netease.nimlib.sdk.auth.LoginInfo
import io.objectbox.BoxStore
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.max
import org.libpag.PAGFile
import org.libpag.PAGView
import room.DalvoTecPreviewDialog
import ui.banner.ZoomCallback

/**
 * Runnable whose action is selected by [type]; [first], [second] and [third] are the action's arguments.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val type: Int
) : Runnable {
    /**
     * Builds a type 9 runnable, which submits the helper to the executor's processor and settles
     * the callback with the outcome.
     */
    constructor(
        executor: SessionExecutor,
        request: GoogleLoginHelper,
        callback: ZoomCallback
    ) : this(executor, request, callback, 9) {
        Collections.EMPTY_MAP
    }

    /**
     * Builds a type 11 runnable, the same action as type 9 but with the popup's processor as the
     * submit target.
     */
    constructor(
        popup: BaseCenterPopup<*>,
        request: GoogleLoginHelper,
        callback: ZoomCallback
    ) : this(popup, request, callback, 11) {
        Collections.EMPTY_MAP
    }

    /**
     * Each branch starts by casting its arguments, and a non-null cast on a null argument throws
     * before any of that branch's side effects happen.
     */
    override fun run() {
        when (type) {
            // Moves an observer on the banner's LiveData. The optional previous observer (second)
            // is removed, then the new one (third) is registered with observeForever, which has no
            // lifecycle owner, so it stays attached until a caller removes it.
            0 -> {
                val banner = this.first as BannerItemBinding
                val list = this.second as LiveDataObserver?
                val file = this.third as LiveDataObserver
                val mutableLiveData = banner.liveData as MutableLiveData<*>
                // A null previous observer is skipped. Removal comes first, so the old observer is
                // detached before observeForever hands the new one the current value.
                list?.let { mutableLiveData.removeObserver(it) }
                mutableLiveData.observeForever(file)
            }

            // Plays a PAG animation sized to cover the room background. A loaded file is scaled to
            // fill the background image's box, played, and followed by a delayed ActionRunnable of
            // type 9 on the same binding. A null file hides the PAG view and shows the name text
            // instead.
            1 -> {
                val pagFile = this.first as PAGFile?
                val binder = this.second as AvatarItemBinding
                val pagView = binder.pagView as PAGView
                val viewBinder = this.third as RoomBackgroundController
                if (pagFile != null) {
                    pagView.setComposition(pagFile)
                    val bgImage = viewBinder.views.backgroundImage as ImageView
                    // A width of zero means the image has no laid-out size yet, so the default
                    // display's width is read instead. The value is -1 when the window service
                    // returns null.
                    val screenWidth = if (bgImage.width != 0) bgImage.width else {
                        val windowManager =
                            ResourceUtils.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                        if (windowManager == null) -1 else {
                            val point = Point()
                            windowManager.defaultDisplay.getSize(point)
                            point.x
                        }
                    }
                    // The height follows the same rule as the width: laid-out height first, then
                    // the display height, else -1.
                    val screenHeight = if (bgImage.height != 0) bgImage.height else {
                        val windowManager =
                            ResourceUtils.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                        if (windowManager == null) -1 else {
                            val point = Point()
                            windowManager.defaultDisplay.getSize(point)
                            point.y
                        }
                    }
                    val scaleX = screenWidth.toFloat() / pagFile.width()
                    val scaleY = screenHeight.toFloat() / pagFile.height()
                    // Takes the larger ratio so the composition covers the box and overflows one
                    // side rather than leaving gaps. Example: a 1080x1920 target and a 1000x1000
                    // composition give scaleX 1.08 and scaleY 1.92, so 1.92 is used.
                    val scale = max(scaleX.toDouble(), scaleY.toDouble()).toFloat()
                    val matrix = Matrix()
                    // postScale on a fresh identity matrix gives a uniform scale about the view's
                    // origin.
                    matrix.postScale(scale, scale)
                    pagView.setMatrix(matrix)
                    pagView.play()
                    // Delay choice: a CommonConfig.level of -1 is treated as 0, level 0 gives 500
                    // ms, and any other level gives 300 ms. Example: level 3 maps to 0, which
                    // selects 300L.
                    pagView.postDelayed(
                        ActionRunnable(
                            9,
                            binder
                        ), (if ((CommonConfig.level.let { if (it == -1) 0 else it }) != 0) 0 else 1).let {
                            if (it != 0) {
                                500L
                            } else {
                                300L
                            }
                        })
                } else {
                    // A failed load falls back to the plain name text, so the slot is not left
                    // empty.
                    pagView.visibility = View.GONE
                    val tvName = binder.nameText as View
                    tvName.visibility = View.VISIBLE
                }
            }

            // Compresses one image and reports through the compressor's handler. Message 1 is sent
            // before work begins. Message 0 carries the source index in arg1, the compressed
            // result in obj, and the source path under "source". Message 2 carries the index and
            // path after any exception.
            2 -> {
                val voiceRecorder = this.first as ImageCompressor
                val context = this.second as Context
                val item = this.third as CompressSource
                val escapeAnalyzer = voiceRecorder.handler
                try {
                    escapeAnalyzer.sendMessage(
                        escapeAnalyzer.obtainMessage(1)
                    )
                    // The inner try/finally only guarantees cleanup. Any exception from compress
                    // still reaches the outer catch.
                    val file = try {
                        voiceRecorder.compress(context, item)
                    } finally {
                        // CompressSource.close() runs whether compress returns or throws.
                        CompressSource.close()
                    }
                    val msg = escapeAnalyzer.obtainMessage(0)
                    msg.arg1 = item.index()
                    msg.obj = file
                    val data = Bundle()
                    data.putString("source", item.path())
                    msg.data = data
                    escapeAnalyzer.sendMessage(msg)
                } catch (e: Exception) {
                    val msg = escapeAnalyzer.obtainMessage(2)
                    msg.arg1 = item.index()
                    val data = Bundle()
                    data.putString("source", item.path())
                    msg.data = data
                    escapeAnalyzer.sendMessage(msg)
                }
            }

            // Shows the preview animation in the dialog. When the PAG file is null, it shows a
            // toast and dismisses the dialog, so an empty preview is not left open.
            3 -> {
                val pagFile = this.first as PAGFile?
                val binder = this.second as DialogDalvoTecPreviewBinding
                val dialog = this.third as DalvoTecPreviewDialog
                if (pagFile != null) {
                    binder.pagBgView.setComposition(pagFile)
                    binder.pagBgView.play()
                } else {
                    // string resource id
                    ToastUtils.show(2131952461)
                    dialog.dismiss()
                }
            }

            // Issues a query on a client reached through reflection. A dynamic Proxy implementing
            // the wrapper's listener interface routes every callback to ResponseHandler, together
            // with the request params and the prepared callback. The client's query method is then
            // invoked with the request argument and that proxy.
            4 -> {
                val task = this.first as ClientProxyWrapper
                val rewardVideoAdListener = this.second as RequestParams
                val adPreparedCallback = this.third as Runnable
                // When CrashTracker reports ClientProxyWrapper, the branch returns before creating
                // anything, and the third runnable is not run here.
                if (CrashTracker.isCrashed(ClientProxyWrapper::class.java)) return
                try {
                    val type = task.listenerClass
                    val tbRewardAd = arrayOf(type)
                    // Proxy.newProxyInstance requires listenerClass to be an interface, and it
                    // uses that interface's class loader so the proxy class can see it.
                    val proxy = Proxy.newProxyInstance(
                        tbRewardAd[0].classLoader, tbRewardAd,
                        ResponseHandler(task, rewardVideoAdListener, adPreparedCallback)
                    )
                    val fullScreenAd = task.clientClass
                    val queryMethod = task.queryMethod
                    var impl: Any? = null
                    // If the per-wrapper check reports a failure, or reading the client throws,
                    // impl stays null and the query is still invoked with a null target.
                    if (!CrashTracker.isCrashed(task)) {
                        try {
                            impl = task.client
                        } catch (e: Throwable) {
                            CrashTracker.recordCrash(task, e)
                        }
                    }
                    RankItemFactory.invokeMethod(
                        fullScreenAd, queryMethod, impl, rewardVideoAdListener.argument, proxy
                    )
                } catch (e: Throwable) {
                    // Failures anywhere in the branch are recorded against the class, which is the
                    // same key the check at the top of the branch reads on later runs.
                    CrashTracker.recordCrash(ClientProxyWrapper::class.java, e)
                }
            }

            // Same flow as type 4, with two differences. The proxy forwards to
            // ProxyResponseHandler with the params and the filled callback packed in an array,
            // using mode 1. The query receives a parameters object built by reflection instead of
            // the raw argument.
            5 -> {
                val task = this.first as ClientProxyWrapperV2
                val realRewardVideoAdListener = this.second as RequestParams
                val adFilledCallback = this.third as Runnable
                if (CrashTracker.isCrashed(ClientProxyWrapperV2::class.java)) return
                try {
                    val imp3 = task.listenerClass
                    val rewardVideoAd = arrayOf(imp3)
                    val proxy = Proxy.newProxyInstance(
                        rewardVideoAd[0].classLoader, rewardVideoAd,
                        ProxyResponseHandler(task, arrayOf<Any>(realRewardVideoAdListener, adFilledCallback), 1)
                    )
                    val bdRewardAd = task.clientClass
                    val queryMethod = task.queryMethod
                    // impl is assigned on every path, so it is null whenever the per-wrapper check
                    // fails or reading the client throws.
                    var impl: Any?
                    if (!CrashTracker.isCrashed(task)) {
                        try {
                            impl = task.client
                        } catch (e: Throwable) {
                            CrashTracker.recordCrash(task, e)
                            impl = null
                        }
                    } else {
                        impl = null
                    }
                    val builderClass = task.paramsBuilderClass
                    var loadDelegate: Any? = null
                    // The builder chain is newBuilder on paramsClass with a null target, then the
                    // argument setter on the returned builder, then build. Any throw leaves
                    // loadDelegate null and records the failure on the wrapper instance, and the
                    // query is still issued.
                    if (!CrashTracker.isCrashed(task)) {
                        try {
                            val uiModeManager =
                                RankItemFactory.invokeMethod(task.paramsClass, task.newBuilderMethod, null)
                            val loadParams =
                                RankItemFactory.invokeMethod(
                                    builderClass, task.setArgumentMethod, uiModeManager,
                                    realRewardVideoAdListener.argument
                                )
                            loadDelegate =
                                RankItemFactory.invokeMethod(builderClass, task.buildMethod, loadParams)
                        } catch (e: Throwable) {
                            CrashTracker.recordCrash(task, e)
                        }
                    }
                    // Both impl and loadDelegate may be null here. The call is made regardless,
                    // and anything it throws is caught below.
                    RankItemFactory.invokeMethod(
                        bdRewardAd,
                        queryMethod,
                        impl,
                        loadDelegate,
                        proxy
                    )
                } catch (e: Throwable) {
                    CrashTracker.recordCrash(ClientProxyWrapperV2::class.java, e)
                }
            }

            // Runs the callable through the store and gives its value, or its failure, to the
            // listener.
            6 -> {
                val boxStore = this.first as BoxStore
                val callable1 = this.second as Callable<*>
                val result = this.third as ResultListener
                val executor = BoxStore.q
                try {
                    // onResult gets the result with a null error on success, or null with the
                    // error on failure. If onResult itself throws in the success path, it is
                    // called again with that error.
                    val resultValue = boxStore.n(callable1)
                    result.onResult(resultValue, null)
                } catch (e: Throwable) {
                    result.onResult(null, e)
                }
            }

            // Runs the runnable through the store, then calls onResult with both arguments null,
            // or with the thrown error. As in type 6, a throw from the success call makes onResult
            // run a second time with that error.
            7 -> {
                val boxStore = this.first as BoxStore
                val senderz = this.second as Runnable
                val completer = this.third as ResultListener
                BoxStore.q
                try {
                    boxStore.Q(senderz)
                    completer.onResult(null, null)
                } catch (e: Throwable) {
                    completer.onResult(null, e)
                }
            }

            // Runs second while the executor is active and third otherwise. Exactly one of the two
            // runs, on the current thread.
            8 -> {
                val task = this.first as SessionExecutor
                val shortAdAction = this.second as Runnable
                val longAdAction = this.third as Runnable
                if (task.isActive) {
                    shortAdAction.run()
                } else {
                    longAdAction.run()
                }
            }

            // Submits the helper and settles the callback with null on success. A RuntimeException
            // from submit, or from set itself, goes to setException instead, and other throwables
            // propagate out of run.
            9 -> {
                val factory = this.first as SessionExecutor
                val dataExtraStr = this.second as GoogleLoginHelper
                val appKeyResolver = Collections.EMPTY_MAP
                val loginCallback = this.third as ZoomCallback

                try {
                    factory.processor.submit(dataExtraStr)
                    loginCallback.set(null)
                } catch (e: RuntimeException) {
                    loginCallback.setException(e)
                }
            }

            // Hands the log config and one map entry to the dispatcher without further checks.
            10 -> {
                val registry = this.first as EntryDispatcher
                val logConfig = this.second as LogConfig
                val logExtension = this.third as Map.Entry<*, *>
                registry.dispatch(logConfig, logExtension)
            }

            // Identical to type 9 except that the submit target is the popup's processor.
            11 -> {
                val factory = this.first as BaseCenterPopup<*>
                val dataExtraStr = this.second as GoogleLoginHelper
                val appKeyResolver = Collections.EMPTY_MAP
                val loginCallback = this.third as ZoomCallback
                try {
                    factory.processor.submit(dataExtraStr)
                    loginCallback.set(null)
                } catch (e: RuntimeException) {
                    loginCallback.setException(e)
                }
            }

            // Runs second while the popup is shown and third otherwise.
            12 -> {
                val popup = this.first as BaseCenterPopup<*>
                val task2 = this.second as Runnable
                val task3 = this.third as Runnable
                if (popup.isShow) {
                    task2.run()
                } else {
                    task3.run()
                }
            }

            // Starts loading EmojiCompat metadata on the given pool. A default config is created
            // from the context, given the pool as its loading executor, and its loader is called
            // with a LoaderCallback that forwards to the metadata callback.
            13 -> {
                val config = this.first as FontLoaderConfig
                val viewHelper = this.second as androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
                val executor = this.third as ThreadPoolExecutor
                try {
                    // A null config is turned into an exception so it takes the same failure path
                    // as a loader error.
                    val router = GoogleLoginHelper.createDefaultEmojiConfig(config.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    router.setLoadingExecutor(executor)
                    (router.loader as MetadataRepoLoader).load(LoaderCallback(viewHelper, executor))
                } catch (e: Throwable) {
                    // On failure the callback is told and the pool is shut down, so it takes no
                    // new tasks. On success the pool is left running for the loader.
                    viewHelper.onFailed(e)
                    executor.shutdown()
                }
            }

            14 -> {
                val pager = this.first as ViewPager2
                val items = this.second as ArrayList<*>
                val fragment = this.third as RankFragment
                // Jumps to the saved start page without animation, and falls back to page 0 when
                // startPos is not below the item count. Example: with 3 items, startPos 3 gives
                // page 0 and startPos 2 gives page 2.
                pager.setCurrentItem(if (items.size <= fragment.startPos) 0 else fragment.startPos, false)
            }

            15 -> {
                val surfaceView = this.first as PreviewSurfaceCallback
                val outputSurface = this.second as SurfaceRequest
                // The PreviewView behind the surface view serves the request: it cancels any earlier
                // one and completes this one once a surface of the requested size exists.
                surfaceView.previewView.surfaceProvider.onSurfaceRequested(outputSurface)
            }

            // Runs the callable, whose result must be a CompletionSignal, and attaches a
            // ForwardingListener in mode 2 on the given executor to pass its outcome to the result
            // handler.
            16 -> {
                val callable = this.first as TaskCallable
                val executor = this.second as Executor
                val taskCompletionSource = this.third as TaskResultHandler
                try {
                    val task = (callable.call() as CompletionSignal)
                    task.addListener(executor, ForwardingListener(taskCompletionSource, 2))
                } catch (e: Exception) {
                    // An Exception from call, from the cast, or from addListener fails the
                    // handler's signal directly, so the handler is settled either way.
                    taskCompletionSource.signal.fail(e)
                }
            }

            // Processes the auth result and completes with the bundle. An AuthException from
            // processResult, or from the success call to complete, leads to complete with a null
            // bundle and that exception.
            17 -> {
                val appFactory = this.first as AuthMethodHandler
                val activity = this.second as LoginRequest
                val adPresenter = this.third as Bundle
                try {
                    appFactory.processResult(activity, adPresenter)
                    appFactory.complete(activity, adPresenter, null)
                } catch (e: AuthException) {
                    appFactory.complete(activity, null, e)
                }
            }

            // Processes the auth result and reports success with the bundle, or reports an error
            // when processing or onSuccess throws.
            18 -> {
                val appFactory = this.first as WebAuthHandler
                val activity = this.second as LoginRequest
                val adPresenter = this.third as Bundle
                try {
                    appFactory.processResult(activity, adPresenter)
                    appFactory.onSuccess(activity, adPresenter)
                } catch (serviceException: AuthServiceException) {
                    // An AuthServiceException passes its request error's type, message and code,
                    // with the code as a string, to onError.
                    val msgException = serviceException.requestError
                    appFactory.onError(
                        activity,
                        msgException.errorType,
                        msgException.errorMessage(),
                        msgException.errorCode.toString()
                    )
                } catch (msgException: AuthException) {
                    // Any other AuthException passes only its message, with a null type and code.
                    appFactory.onError(activity, null, msgException.message, null)
                }
            }

            // Records the voice button's on-screen bounds on the fragment, then starts recording
            // with a callback bound to the fragment's binding. Example: a 120x120 button at (40,
            // 1800) gives left 40, top 1800, right 160 and bottom 1920.
            19 -> {
                val binding = this.first as ChatBinding
                val xY = this.second as IntArray
                val chatOverlay = this.third as ChatFragment
                // getLocationOnScreen writes the button's left and top screen coordinates into the
                // caller's array, which is reused as output.
                binding.voiceButton.getLocationOnScreen(xY)
                chatOverlay.buttonLeft = xY[0]
                chatOverlay.buttonTop = xY[1]
                chatOverlay.buttonRight = xY[0] + binding.voiceButton.width
                chatOverlay.buttonBottom = xY[1] + binding.voiceButton.height
                // A null binding leaves the bounds stored but starts no recording.
                val chatBinding = chatOverlay.binding as ChatBinding?
                if (chatBinding != null) {
                    ChatMessageHelper.startRecording(
                        chatBinding.root.context,
                        VoiceRecordCallback(chatBinding, chatOverlay)
                    )
                }
            }

            // Same as type 19, applied to the group chat input and fragment.
            20 -> {
                val binding = this.first as ChatInputBinding
                val xY = this.second as IntArray
                val chatOverlay = this.third as GroupChatFragment
                binding.voiceButton.getLocationOnScreen(xY)
                chatOverlay.buttonLeft = xY[0]
                chatOverlay.buttonTop = xY[1]
                chatOverlay.buttonRight = xY[0] + binding.voiceButton.width
                chatOverlay.buttonBottom = xY[1] + binding.voiceButton.height
                val chatBinding = chatOverlay.binding as ChatInputBinding?
                if (chatBinding != null) {
                    ChatMessageHelper.startRecording(
                        chatBinding.root.context,
                        GroupChatVoiceRecordCallback(chatBinding, chatOverlay)
                    )
                }
            }

            21 -> {
                val container = this.first as ViewGroup
                val view = this.second as View
                val op = this.third as androidx.fragment.app.e_2

                // endViewTransition releases the container's hold on a view kept drawn for a
                // transition, so a pending removal of that view can finish before the operation is
                // passed on.
                container.endViewTransition(view)
                op.c.a.c(op)
            }

            22 -> {
                val firstOut = this.first as androidx.fragment.app.J0_2
                val lastIn = this.second as androidx.fragment.app.J0_2
                val inComing = this.third as androidx.fragment.app.p_2

                val firstOutFragment = firstOut.c
                val lastInFragment = lastIn.c
                val isBack = inComing.o
                androidx.fragment.app.x0_2.a
                // Picks the fragment whose shared-element callback the transition tells; androidx keeps
                // that callback's getter package-private, so it is not read here.
                if (isBack) {
                    lastInFragment
                } else {
                    firstOutFragment
                }
            }

            // This branch and every later one only cast their arguments and pass them unchanged to
            // one static function of a library class.
            23 -> {
                val helper = this.first as JsAccessEntraceImpl
                val methodName = this.second as String
                val callback = this.third as ValueCallback<String>
                JsAccessEntraceImpl.b(helper, methodName, callback)
            }

            // Type 24 passes a byte array as the third argument and type 25 passes a string map,
            // each to its own helper.
            24 -> {
                val imp = this.first as UrlLoaderImpl
                val url = this.second as String
                val postParams = this.third as ByteArray
                UrlLoaderImpl.b(imp, url, postParams)
            }

            25 -> {
                val imp = this.first as UrlLoaderImpl
                val url = this.second as String
                val postParams = this.third as Map<String, String>
                UrlLoaderImpl.d(imp, url, postParams)
            }

            26 -> {
                val context = this.first as Context
                val path = this.second as String
                val removerManager = this.third as com.netease.nimlib.database.g_2
                com.netease.nimlib.database.a_2.c(context, path, removerManager)
            }

            // The login info is forwarded together with the manager instance it belongs to.
            27 -> {
                val taskManage = this.first as com.netease.nimlib.push.a_2
                val info3 = this.second as LoginInfo
                val taskConfigManager = this.third as com.netease.nimlib.push.a.c.b_2
                com.netease.nimlib.push.a_2.a(taskManage, info3, taskConfigManager)
            }

            28 -> {
                val taskSourceName = this.first as String
                val lbsResult = this.second as com.netease.nimlib.push.net.lbs.a_2.a_3
                val taskActivityDao = this.third as Array<Boolean>
                com.netease.nimlib.push.net.lbs.a_2.c(taskSourceName, lbsResult, taskActivityDao)
            }

            else -> {
                val imp = this.first as com.netease.nimlib.report.u_2
                val url = this.second as String
                val lbsManager = this.third as com.netease.nimlib.push.net.lbs.b_2.b_3
                com.netease.nimlib.report.u_2.b(imp, url, lbsManager)
            }
        }
    }
}
