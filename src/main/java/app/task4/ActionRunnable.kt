/*
 * Runs one of many small deferred actions. The opcode chooses the action, and target and payload
 * are cast to the types that action expects, so a wrong pairing throws ClassCastException when the
 * runnable runs. Several opcodes do UI work: showing the soft keyboard, moving a pager, setting
 * marquee text or stopping an animation. Others coordinate threads: opcode 0 completes a
 * CompletionSignal, opcode 1 wakes threads waiting on a lock, and opcode 9 counts down a latch.
 * Any opcode the when does not list falls through to the back-invoker observer registration on
 * BackNavActivity.
 */
package app.task4

import android.content.Context
import android.database.SQLException
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import kotlinx.coroutines.CoroutineDispatcher
import androidx.viewpager2.widget.ViewPager2
import anim.AnimHost
import app.backnav.BackDispatcher
import backnav.BackNavActivity
import app.room.ui3.RoomEditFragment
import com.just.agentweb.DefaultDownloadImpl
import com.just.agentweb.UrlLoaderImpl
import com.luck.picture.lib.PictureSelectorFragment
import com.netease.nimlib.net.trace.TraceRoute
import com.netease.nimlib.report.u_2
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.noober.background.view.BLEditText
import com.nw.nawa.voice.business.room.entity.RoomModeEntity
import com.nw.nawa.voice.webview.web.entity.CallBackJsBean
import com.tencent.qgame.animplayer.AnimView
import databinding.AnimOverlayBinding
import app.binding.RoomEditBinding
import app.binding.AppRankItemBinding
import app.binding.FighterDialogBinding
import app.binding.MarqueeItemBinding
import functions.IndexedFunction
import input.EditInputDialog
import input.ReplyInputDialog
import app.bridge.JavaScriptHandler
import app.autodispose.AutoDisposeObserver
import app.fblogin.LoginLogger
import app.action.FighterBottomDialog
import app.room.dialog.RoomModeDialog
import runtime.EventRuntime
import runtime.TransportContextRef
import app.crash.CrashTracker
import tabs.TabPagerFragment
import app.handler.StyledText
import transport.SendPriority
import upload.UploadScheduler
import app.result.CompletionSignal
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one deferred action, chosen by [opcode], on [target] with [payload].
 */
class ActionRunnable(
    val opcode: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        // Opcodes 0 to 28 are listed. Any other value, including negatives, takes the else branch
        // and its casts.
        when (opcode) {
            0 -> {
                val callable = target as Callable<*>
                val task = (payload as IndexedFunction).target as CompletionSignal
                // Only Exception is caught, so the signal is completed either with the call's
                // result or with its exception.
                try {
                    task.succeed(callable.call())
                } catch (e: Exception) {
                    task.fail(e)
                }
            }
            1 -> {
                val request = target as AutoDisposeObserver
                // A null payload throws here before any observer is touched.
                val lock = payload!!
                val observer = request.observer
                observer.parent = request
                val lifecycle = observer.lifecycle ?: throw NullPointerException("lifecycle is null")
                // Removing before adding keeps the observer registered only once. Adding it to a
                // Lifecycle moves it through the events up to the current state.
                lifecycle.removeObserver(observer)
                lifecycle.addObserver(observer)
                // done is set and notifyAll is called while holding the same lock, so a thread
                // waiting on that lock wakes and sees done as true.
                synchronized(lock) {
                    request.done = true
                    (lock as java.lang.Object).notifyAll()
                }
            }
            2 -> {
                val binding = target as AnimOverlayBinding
                val host = payload as AnimHost
                val animView = binding.animView as AnimView
                // The listener is cleared first. Stop flags are then set on the decoder and audio
                // player, and any that are null are skipped.
                animView.setAnimListener(null)
                val player = animView.player
                val videoDecoder = player.decoder
                if (videoDecoder != null) {
                    videoDecoder.stopRequested = true
                }
                val audioPlayer = player.audioPlayer
                if (audioPlayer != null) {
                    audioPlayer.stopRequested = true
                }
                // The host's hint views are hidden only when the host has an overlay binding.
                val overlay = host.overlayBinding as AnimOverlayBinding?
                if (overlay != null) {
                    (overlay.hintLayout as LinearLayout).visibility = View.GONE
                    (overlay.hintImage as ImageView).visibility = View.GONE
                }
            }
            3 -> {
                val logger = target as LoginLogger
                val bundle = payload as Bundle
                // Skips the heartbeat once a crash is recorded for LoginLogger. A throwable is
                // recorded, so later runs are skipped too.
                if (!CrashTracker.isCrashed(LoginLogger::class.java)) {
                    try {
                        logger.eventLogger.logEvent("fb_mobile_login_heartbeat", bundle)
                    } catch (e: Throwable) {
                        CrashTracker.recordCrash(LoginLogger::class.java, e)
                    }
                }
            }
            4 -> {
                val pager = target as ViewPager2
                val dialog = payload as RoomModeDialog
                pager.setCurrentItem(dialog.selectedIndex, false)
                val modes = dialog.modeList
                val index = dialog.selectedIndex
                // The pager moves in every case, but the mode changes only when the index fits.
                // With 3 modes, index 3 leaves currentRoomMode unchanged.
                if (modes.size > index) {
                    dialog.currentRoomMode = modes[index] as RoomModeEntity
                }
            }
            5 -> (target as EditInputDialog).showSoftInput(payload as BLEditText)
            6 -> (target as ReplyInputDialog).showSoftInput(payload as BLEditText)
            7 -> {
                val binding = target as AppRankItemBinding
                val text = payload as StyledText
                binding.medalText.setText(text)
                // Selecting the text view lets its marquee scroll.
                binding.medalText.isSelected = true
            }
            8 -> {
                val dialog = target as RoomEditFragment
                val binding = payload as RoomEditBinding
                dialog.showSoftInput(binding.etTitle)
                // The keyboard is asked for first, and then the title field takes focus.
                binding.etTitle.requestFocus()
            }
            9 -> {
                val scheduler = target as UploadScheduler
                val latch = payload as CountDownLatch
                try {
                    val holder = scheduler.transport
                    val priority = SendPriority.HIGHEST
                    // The upload uses the transport context with priority raised to HIGHEST.
                    val context = (holder.value as TransportContextRef).withPriority(priority)
                    EventRuntime.getInstance().uploader.upload(context, 1)
                } catch (e: SQLException) {
                    // Ignored; the latch is released either way.
                }
                // Runs after the try block, so a caught SQLException still releases the waiter.
                // Other exceptions are not caught by this case.
                latch.countDown()
            }
            10 -> (target as ViewPager2).setCurrentItem((payload as TabPagerFragment).selectedIndex, false)
            // A lifecycle's pausing dispatcher queues the runnable until the lifecycle lets it run.
            11 -> (target as CoroutineDispatcher).dispatch(kotlin.coroutines.EmptyCoroutineContext, payload as Runnable)
            12 -> {
                val binding = target as MarqueeItemBinding
                val text = payload as StyledText
                binding.medalView.setText(text)
                binding.medalView.isSelected = true
            }
            13 -> {
                val fragment = target as FighterBottomDialog
                FighterBottomDialog.onPanelReady(payload as FighterDialogBinding, fragment)
            }
            // Opcodes 14 and 15 swap roles: in 14 the handler is the target, and in 15 it is the
            // payload and the callback bean is the target.
            14 -> (target as JavaScriptHandler).call(payload as String)
            15 -> (payload as JavaScriptHandler).callJs(target as CallBackJsBean)
            16 -> DefaultDownloadImpl.a(target as DefaultDownloadImpl, payload as String)
            17 -> UrlLoaderImpl.e(target as UrlLoaderImpl, payload as String)
            // The picked list goes to the selector's grid adapter, which shows it.
            18 -> ((target as PictureSelectorFragment).requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(com.luck.picture.lib.R.id.recycler).adapter as com.luck.picture.lib.adapter.PictureImageGridAdapter).setDataAndDataSetChanged(payload as ArrayList<com.luck.picture.lib.entity.LocalMedia>)
            // Opcodes 19 to 28 pass target and payload unchanged to static helpers in the
            // com.netease.nimlib packages.
            19 -> com.netease.nimlib.apm.event.a_2.q(
                target as com.netease.nimlib.apm.event.a_2,
                payload as Context
            )
            20 -> com.netease.nimlib.biz.c.b_2.a(
                target as com.netease.nimlib.biz.c.b_2,
                payload as com.netease.nimlib.biz.e.a_2
            )
            21 -> com.netease.nimlib.biz.c.d.i_2.d(
                target as com.netease.nimlib.biz.e.e.q_2,
                payload as com.netease.nimlib.biz.e.a_2
            )
            22 -> com.netease.nimlib.n.d_2.c(
                target as com.netease.nimlib.n.d_2,
                payload as NotificationFoldStyle
            )
            23 -> TraceRoute.b(target as TraceRoute, payload as Array<String>)
            24 -> TraceRoute.d(target as TraceRoute, payload as String)
            25 -> com.netease.nimlib.report.n_2.e(
                target as com.netease.nimlib.report.n_2,
                payload as String
            )
            26 -> u_2.f(target as u_2, payload as com.netease.nimlib.report.extension.i_2)
            27 -> u_2.a(target as u_2, payload as com.netease.nimlib.report.model.f_2)
            28 -> u_2.d(target as u_2, payload as String)
            else -> BackNavActivity.`_access$addObserverForBackInvoker`(
                target as BackNavActivity,
                payload as BackDispatcher
            )
        }
    }
}
