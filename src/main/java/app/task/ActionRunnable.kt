/*
 * Runs one deferred step chosen by an integer code: run() switches on type, casts target to the
 * class that code expects, then calls into it. Most branches make a single call, while codes 20,
 * 21 and 22 carry their own resource, locking and error handling. No state is shared between
 * branches, and an instance repeats the same step each time it is run. Whoever builds the runnable
 * must pair type and target correctly, because a mismatch shows up only as a ClassCastException
 * inside run().
 */
package app.task

import android.app.Activity
import android.os.Trace
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.noober.background.view.BLEditText
import com.zhpan.bannerview.BannerViewPager
import org.libpag.PAGView
import app.action.PostedAction
import app.api.ApiCallback
import app.autodispose.AutoDisposeObserver
import app.binding.CustomGiftBinding
import app.binding.MultiTypeBinding
import app.callback.CallbackEntry
import app.callback.CallbackHolder
import app.callback.CallbackMap
import app.callback.CloseableCallback
import app.click.AvatarItemBinding
import app.util.AppUtils
import java.util.concurrent.ScheduledFuture
import app.crash.CrashTracker
import app.dispatch.Converter
import app.dispatch.Dispatcher
import app.dispatch.PendingCall
import app.dispatch2.DalvoTecItemBinding
import app.emoji.FontRequestTask
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.graphics.TypefaceCompat
import app.loader.DeferredLoader
import app.medal.MedalTabAdapterDelegate
import app.parcelable.FlashOverlayController
import app.parcelable.SearchInputHolder
import app.rank.RankTimeDetailFragment
import app.room.background2.RoomContentPanel
import app.room.userlist.UserListFragment
import app.runner.Runner
import app.seat.RoomSeat
import app.seat.RoomSeatHolder
import app.share.WebShareFragment
import app.tracking.ViewEventLogger
import app.layout.GlobalLayoutListener
import app.tracking.ViewUtils
import types.TypeHelper
import app.util.pair.SafeLazy
import app.utils.CommonUtils
import app.views.CombViews
import app.visibility.VisibilityUtils

/** Runnable that performs one of several posted actions, selected by [type], on [target]. */
class ActionRunnable(
    val type: Int,
    val target: Any
) : Runnable {
    /**
     * Codes 0 to 29 each pick their own branch. Any other value, negative ones included, falls to
     * the final branch, which treats target as an AutoDisposeObserver.
     */
    override fun run() {
        when (type) {
            0 -> (target as RoomSeatHolder).let {
                // The seat is updated with false only while its state is 4. Any other state leaves
                // it untouched.
                if (it.seat.state == 4) it.seat.update(false)
            }
            1 -> (target as ApiCallback).let {
                // The callback's list field is cast to RoomSeat, and reset runs only when its
                // state is 9.
                val seat = it.list as RoomSeat<Void>
                if (seat.state == 9) seat.reset()
            }
            // Cancelling with true lets a task that is already running be interrupted, not just a
            // pending one be skipped.
            2 -> (target as ScheduledFuture<*>).cancel(true)
            // Jumps the banner back to its first page without a smooth scroll.
            3 -> ((target as MultiTypeBinding).secondChild as BannerViewPager<*>).setCurrentItem(0, false)
            4 -> ((target as MedalTabAdapterDelegate).snapHelper as PostedAction).perform()
            5 -> (target as SearchInputHolder).setActive(true)
            6 -> (target as FlashOverlayController).let {
                // The popup state is read once, so the checked flag and wasPopupShowing always
                // receive the same value.
                val isPopupShowing = it.popup.isPopupShowing
                it.setChecked(isPopupShowing)
                it.wasPopupShowing = isPopupShowing
            }
            7 -> (target as TextInputLayout).editText?.requestLayout()
            8 -> (target as BLEditText).requestFocus()
            9 -> (target as AvatarItemBinding).let {
                (it.pagBg as PAGView).setVisibility(View.VISIBLE)
                (it.viewTransCover as View).setVisibility(View.GONE)
            }
            10 -> (target as RoomContentPanel).loadRoomData()
            11 -> (target as CloseableCallback<*>).close()
            12 -> (target as CallbackHolder).let {
                // The closed flag is set before dispose, so by the time disposal runs the holder
                // already reads as closed.
                it.closed = true
                it.dispose()
            }
            // A null callback map dispatches nothing. Otherwise each entry is dispatched in the
            // map's iteration order.
            13 -> ((target as CombViews).callbacks as CallbackMap?)?.values?.forEach { (it as CallbackEntry).dispatch() }
            14 -> (target as WebShareFragment).refreshItems(true)
            15 -> (target as DeferredLoader).let {
                // ready is set to true before flush, so the loader already reads as ready while
                // its pending work is flushed.
                it.ready = true
                it.flush()
            }
            16 -> ((target as RoomViewBinding).binding as CallbackMap?)?.values?.forEach { (it as CallbackEntry).dispatch() }
            17 -> ((target as DalvoTecItemBinding).viewPager24 as ViewPager2).setCurrentItem(0, false)
            18 -> (target as UserListFragment).decoration.report()
            19 -> (target as CustomGiftBinding).let { binding ->
                val animView = binding.animView
                // The animation listener is detached first, then both player workers are flagged
                // to stop. A worker that is null is skipped by the safe call.
                animView.setAnimListener(null)
                val pagPlayer = animView.player
                pagPlayer.primaryWorker?.stopRequested = true
                pagPlayer.secondaryWorker?.stopRequested = true
            }
            20 -> {
                val commonUtils = target as CommonUtils
                val box = commonUtils.getEntityInfo() as app.box.BoxInfo<Any?>
                // The cursor is released in finally, so it is freed even when the delete or the
                // commit throws. The commit runs only after the delete returns.
                val cursor = box.openCursor()
                try {
                    cursor.nativeDeleteAll(cursor.b)
                    box.commit(cursor)
                } finally {
                    box.release(cursor)
                }
            }
            // Fetches the emoji font and builds its metadata, reporting the result to the callback.
            21 -> (target as FontRequestTask).let { fetchTask ->
                synchronized(fetchTask.lock) {
                    // Returns early without fetching when no callback is set. The check holds the
                    // same lock used later when the callback is notified.
                    if (fetchTask.callback == null) return
                }
                try {
                    val font = fetchTask.fetchFonts()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(fetchTask.lock) {}
                    }
                    // A nonzero result code becomes an exception, which the catch below passes to
                    // onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each Trace section is ended in finally, so the nested sections stay balanced
                    // even when typeface creation, file mapping or repo creation throws.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(font)
                        Trace.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceCompat.createFromFontInfo(fetchTask.context, null, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = TypefaceCompatUtil.mmap(fetchTask.context, null, font.uri)
                        // Both the mapped font buffer and the typeface are required. If either is
                        // null, the failure path is taken.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            androidx.emoji2.text.MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(fetchTask.lock) {
                        // The callback is read again under the lock with a safe call, so a
                        // callback cleared after the first check is simply not notified.
                        fetchTask.callback?.onLoaded(metadataRepo)
                    }
                    // finish runs on the success path here and on the failure path below.
                    fetchTask.finish()
                } catch (t: Throwable) {
                    synchronized(fetchTask.lock) {
                        fetchTask.callback?.onFailed(t)
                    }
                    fetchTask.finish()
                }
            }
            // Logs every non-excluded view with short, non-empty text in the tracked activity.
            22 -> (target as GlobalLayoutListener).let {
                // Skips all work once CrashTracker reports this listener class as crashed.
                // Throwables that are not Exceptions are recorded there below.
                if (CrashTracker.isCrashed(GlobalLayoutListener::class.java)) return
                try {
                    val rootView = AppUtils.getRootDecorView(it.activityRef.get() as Activity?)
                    val activity = it.activityRef.get() as Activity?
                    if (rootView != null && activity != null) {
                        for (child in ViewUtils.collectViews(rootView)) {
                            val view = child as View
                            if (!VisibilityUtils.isExcluded(view)) {
                                val text = ViewUtils.getText(view)
                                // Only texts of 1 to 300 characters are logged. An empty label, or
                                // one of 301 characters, is skipped.
                                if (text.isNotEmpty() && text.length <= 300) {
                                    ViewEventLogger.log(view, rootView, activity.localClassName)
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                } catch (t: Throwable) {
                    // The first catch swallows Exceptions, so only other Throwables, such as
                    // Errors, are recorded here.
                    CrashTracker.recordCrash(GlobalLayoutListener::class.java, t)
                }
            }
            23 -> ((target as SafeLazy<*>).value as PostedAction).perform()
            24 -> Dispatcher.dispatchPending(target as Dispatcher)
            25 -> (target as PendingCall).let {
                // The payload is converted when this runs, and the result is handed straight to
                // the sink.
                it.sink.accept(Converter.convert(it.payload))
            }
            26 -> (target as Runner).execute()
            27 -> (target as ContactListDialog).load()
            28 -> ((target as RankTimeDetailFragment).attachHelper.value as PostedAction).perform()
            // The music list's search, run 500 ms after its text last changed.
            29 -> (target as app.music.scan.MusicListFragment).filterMusic()
            else -> (target as AutoDisposeObserver).unbindFromMainThread()
        }
    }
}
