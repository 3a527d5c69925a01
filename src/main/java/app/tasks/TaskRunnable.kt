/*
 * Runs one of many small jobs, chosen by the integer taskId set at construction and applied to the
 * untyped payload, which each branch casts to the type it expects. Most branches act once. Id 12
 * loops until interrupted, id 19 loops until no work is left, and id 1 empties a serial queue
 * through drainQueue. The public bar methods read payload as the object the Activity constructor
 * stores. Each returns early on a null payload, and destroy clears payload, so later calls do
 * nothing. A payload of the wrong type fails at its cast when run.
 */
package app.tasks

import app.session.UserSession

import analytics.AnalyticsService
import analytics.BackgroundEvent
import analytics.BackgroundRunnable
import analytics.EnvironmentHolder
import analytics.EventQueue
import analytics.Flags
import analytics.LifecycleTracker
import analytics.LocalStore
import analytics.ScheduledTimer
import analytics.StateStore
import analytics.UploadController
import analytics.UploadMonitor
import analytics.Uploader

import cache.ValueHolder

import checks.Checks
import cleanup.ReferenceCleaner

import common.NetworkNames

import completion.CompletionTask

import connection.ConnectionManager

import core.ControllerHandle
import core.ServiceConnectionTask
import core.ServiceResults

import futures.PendingFuture

import holders.CallableHolder
import holders.TrackedReference

import labels.NetworkLabels

import layout.PopupAnchor

import logging.LogHelper

import login.LoginHelper

import network.NetworkListener

import observers.CompletionObserver

import popups.DockedPopup
import app.popup.PositionPopup
import app.popup.BasePopup
import startup.StartupCostTimesUtils

import state.StateHolder

import status.StatusReporter

import sync.SyncManager

import tasks.CompletionCallback
import tasks.TaskCompletionListener
import tasks.TaskExecutionException
import tasks.TaskExecutors
import tasks.TaskResult

import timeout.TimeoutHandle

import track.StartupTrackListener

import util.DeferredTask
import util.NetworkTypeReader
import util.NetworkWatcher
import util.ToastHelper

import app.view.ViewHelper
import work.WorkRunner

import worklog.WorkLog

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator

import com.bumptech.glide.m_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.material.textfield.TextInputLayout
import com.gyf.immersionbar.OSUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.widget.HackyViewPager
import com.nw.nawa.voice.global.EventNetWorkChange
import com.nw.nawa.voice.weight.WaveView
import com.tencent.qgame.animplayer.AnimView

import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import app.common.Logger2

/**
 * taskId picks the branch in run. Any value not matched, such as 29 or -1, falls to the last
 * branch and is treated as a WaveView.
 */
class TaskRunnable(val taskId: Int) : Runnable{

    /**
     * Stays null when only the primary constructor runs, and most branches then fail at their
     * cast.
     */
    var payload: Any? = null
    constructor(taskId: Int, payload: Any?) : this(taskId) {
        this.payload = payload
    }
    constructor(taskId: Int, payload: Any?, extra: Any?) : this(taskId) {
        this.payload = payload
    }
    override fun run() {
        when (taskId) {
            0 -> {
                val manager = payload as TimeoutHandle
                // getAndSet(null) clears the pending value and returns the old one. Only a run
                // that finds it non-null removes the callback, and a repeat run sees null and
                // skips the removal.
                if ((manager.callback as CancellableCallback).pending.getAndSet(null) != null) {
                    (manager.handler as Handler).removeCallbacks(manager.callback as CancellableCallback)
                }
            }
            1 ->
                try {
                    drainQueue()
                } catch (e: Error) {
                    // drainQueue leaves state at 4 while it works, and a state of 4 makes later
                    // drains return at once. Resetting it to 1 under the queue lock before
                    // rethrowing lets the next drain proceed.
                    synchronized((payload as SerialRunQueue).queue) {
                        (payload as SerialRunQueue).state = 1
                    }
                    throw e
                }
            2 -> {
                // The client is marked with connection state 0 first, then the disconnected result
                // is logged with codes 24 and 6 and handed back through the job.
                val job = payload as ServiceConnectionTask
                val client = job.client
                client.setConnectionState(0)
                val result = ServiceResults.disconnected
                client.logResult(24, 6, result)
                job.deliverResult(result)
            }

            3 ->
                (payload as TextInputLayout).run {
                    // The click runs first, then jumpDrawablesToCurrentState moves the icon's
                    // drawables straight to their end state instead of animating the change.
                    findViewById<View>(com.google.android.material.R.id.text_input_end_icon).run {
                        performClick()
                        jumpDrawablesToCurrentState()
                    }
                }

            4 -> {
                val job = payload as PendingFuture
                job.cancel(true)
            }
// Clear both held values.
            5 -> {
                val holder = payload as ValueHolder
                holder.secondary = null
                holder.primary = null
            }
            6 -> (payload as StateHolder).updateState(0)

            7 ->{
                val completedConfig = payload as StartupTrackListener
                // When endTime is unset, the current nanoTime stands in for it. For example, start
                // 1_000_000 and now 5_000_000 give 4_000_000. The result is only logged, together
                // with the number of recorded cost entries.
                val totalMainThreadCostTime = (StartupCostTimesUtils.endTime ?: System.nanoTime()) - StartupCostTimesUtils.startTime
                val collect = StartupCostTimesUtils.costTimesMap.values.toList()
                Log.i("StartupTrack", "onCompleted:totalMainThreadCostTime=" + totalMainThreadCostTime + " size=" + collect.size)
            }

            8 -> {
                val tempFile = payload as File
                // A failed delete is only logged, and no exception is thrown.
                if (!tempFile.delete()) {
                    Log.e("LogUtils", "delete " + tempFile + " failed!")
                }
            }

            9 ->
            {
                // The current type is read once and compared with the stored one. Repeated runs
                // with an unchanged type do nothing.
                val type: Int = NetworkTypeReader.currentType()
                val info = payload as NetworkWatcher
                val mListeners = info.listeners as HashSet<NetworkListener>
                if (info.networkType != type) {
                    info.networkType = type
                    if (type == 8) {
                        // The body runs once for each registered listener without using it. With
                        // no listeners nothing is posted, and with two every event, toast and
                        // refresh happens twice. Type 8 takes this branch, which posts a false
                        // EventNetWorkChange.
                        for (listener in mListeners) {
                            Logger2.debug("MainActivity", "onDisconnected")
                            val change = EventNetWorkChange(false, "NoNetWork")
                            LiveEventBus.get(EventNetWorkChange::class.java).post(change)
                            ToastHelper.show(2131952413)
                            SyncManager.refresh()
                        }
                    } else {
                        for (listener in mListeners) {
                            // On any other new type, each pass posts a true change described as
                            // type name and label, refreshes connection and sync, reports status
                            // and logs in again with the session uid and token.
                            Logger2.log(4, "MainActivity", "onConnected " + NetworkNames.typeName(type) + "-" + NetworkLabels.label(type))
                            val description = NetworkNames.typeName(type) + "-" + NetworkLabels.label(type)
                            val change = EventNetWorkChange(true, description)
                            LiveEventBus.get(EventNetWorkChange::class.java).post(change)
                            ConnectionManager.getInstance().refresh()
                            SyncManager.refresh()
                            StatusReporter.report(false)
                            LoginHelper.login(UserSession.getUid().toString(), UserSession.getToken())
                        }
                    }
                }
            }
            in arrayOf(10,11) -> (payload as DeferredTask).execute()
            12 -> {
                val keepAliveManager = payload as ReferenceCleaner
                // This loop runs until the thread is interrupted. remove() blocks until a tracked
                // reference is enqueued, and each one is passed to clean.
                while (true) {
                    try {
                        // Waits for a reference to be enqueued if there isn't one already present in the queue.
                        keepAliveManager.clean((keepAliveManager.queue as ReferenceQueue<*>).remove() as TrackedReference)
                    } catch (e: InterruptedException) {
                        // The interrupt status is restored and the loop ends.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            // A ThreadLocal holds a separate value per thread, so this sets the flag only for the
            // thread that runs this task.
            13 -> ((payload as ReferenceCleaner).flag as ThreadLocal<Boolean>).set(true)

            14 -> with(payload as CompletionTask){
                val handle = disposable
                // The finally makes dispose run even when onComplete throws, and the exception
                // still propagates.
                try {
                    (observer as CompletionObserver).onComplete()
                } finally {
                    handle.dispose()
                }
            }

            15 -> ((payload as ControllerHandle).controller as UploadController).run {
                startUpload()
            }
            16 -> {
                with(payload as BackgroundEvent){
                    (ref.component as LifecycleTracker).checkThread()
                    val tracker = ref.component as LifecycleTracker
                    val timer = tracker.sessionTimer
                    tracker.logger().debug.log("Application going to the background")
                    // The background state is stored in preferences and in the tracker's own flag,
                    // so both agree before the timer and the logging are handled.
                    tracker.preferences().inBackground.set(true)
                    tracker.checkThread()
                    tracker.backgrounded = true
                    val service = tracker.service as AnalyticsService
                    // The session timer is cancelled and stopped at the event's elapsed time only
                    // when the configuration is not standalone.
                    if (!service.config.isStandalone()) {
                        (timer.timer as ScheduledTimer).cancel()
                        timer.stop(elapsedTime, false, false)
                    }

                    m4_2.b.get()
                    // With the flag on, the timestamp only goes to the info log. Otherwise it is
                    // recorded as an "_ab" event with origin "auto" and an empty Bundle.
                    if (service.config.isEnabled(null, Flags.logBackgroundTimestamp)) {
                        tracker.logger().info.logValue(timestamp, "Application backgrounded at: timestamp_millis")
                    } else {
                        tracker.events().logEvent(timestamp, Bundle(), "auto", "_ab")
                    }
                }
            }

            17 ->
                with(payload as UploadController){
                    scheduler().checkThread()
                    // Components are built in a fixed order, each initialized as soon as it is
                    // created: environment holder, local store, settings source, state store,
                    // uploader, monitor, event queue, handle.
                    val holder = EnvironmentHolder()
                    holder.value = environment
                    environmentHolder = holder
                    localStore = LocalStore(this).also { it.initialize() }
                    val settings = storeSettings()
                    val source = configSource
                    Checks.notNull(source)
                    settings.source = source
                    stateStore = StateStore(this).also { it.initialize() }
                    uploader = Uploader(this).also { it.initialize() }
                    uploadMonitor = UploadMonitor(this, 1).also { it.initialize() }
                    eventQueue = EventQueue(this).also { it.initialize() }
                    handle = ControllerHandle(this)
                    // A count mismatch is only logged. initialized is still set to true, and
                    // startup continues.
                    if (expectedComponents != initializedComponents) {
                        logger().errors.logValues(expectedComponents, "Not all upload components initialized", initializedComponents)
                    }
                    initialized = true

                    scheduler().checkThread()
                    val store = localStore
                    UploadController.checkInitialized(store)
                    store.prepare()
                    // initTime is written only while it is still 0, so a later run of this branch
                    // keeps the first recorded time.
                    if (stateStore.initTime.get() == 0L) {
                        val initTime = stateStore.initTime
                        clock()
                        initTime.set(System.currentTimeMillis())
                    }

                    // startUpload runs only after every component exists and the local store is
                    // prepared.
                    startUpload()
                }

            18 ->{
                with(payload as AnalyticsService){
                    val checker = eligibilityChecker
                    AnalyticsService.checkReady(checker)
                    checker.checkThread()
                    // Only an eligibility of exactly 1 starts the registrar on a new thread
                    // through BackgroundRunnable id 3. Any other value logs a warning.
                    if (checker.eligibility() == 1L) {
                        val registrar = triggerRegistrar
                        AnalyticsService.checkRegistrar(registrar)
                        val runnable = BackgroundRunnable(3)
                        runnable.target = registrar
                        Thread(runnable).start()
                    } else {
                        val log = logger
                        AnalyticsService.checkLogger(log)
                        log.warnings.log("registerTrigger called but app not eligible")
                    }
                }
            }

            19 -> {
                while (true) {
                    val pool = payload as WorkRunner
                    // The next task is fetched while holding the pool's lock. A null result ends
                    // the loop and this run.
                    val task = synchronized(pool) {
                        pool.awaitNext()
                    } ?: return
                    val queue = task.queue!!
                    val loggable = WorkRunner.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    // Timing is measured only when FINE logging is on. Otherwise startNanos stays
                    // -1 and is never read.
                    if (loggable) {
                        startNanos = System.nanoTime()
                        WorkLog.log(task, queue, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        WorkRunner.runTask(pool, task)
                    } catch (e: Throwable) {
                        try {
                            // Continue the loop on another thread before rethrowing.
                            (pool.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            // The failure duration is logged in the finally, so it is written even
                            // though the exception leaves this loop.
                            if (loggable) {
                                WorkLog.log(task, queue, "failed a run in " + WorkLog.formatDuration(System.nanoTime() - startNanos))
                            }
                        }
                    }
                    if (loggable) {
                        WorkLog.log(task, queue, "finished run in " + WorkLog.formatDuration(System.nanoTime() - startNanos))
                    }
                }
            }
            in arrayOf(20,21,22) -> {
                when (taskId) {
                    20 ->
                        (payload as PopupAnchor).run {
                            val popupView = popup as BasePopup
                            // This return leaves run entirely, so positioned and docked popups
                            // keep their current offset.
                            if(popupView is PositionPopup || popupView is DockedPopup)
                                 return
                            popupView.popupContentView.run {
                                // The content slides back to translationY 0 over 100 ms at
                                // constant speed.
                                animate().translationY(0F).setInterpolator(LinearInterpolator()).setDuration(100L).start()
                            }
                        }
                    // A null payload skips the focus call instead of failing the cast.
                    21 ->
                        payload?.let {
                            (payload as View).run {
                                ViewHelper.focus(this)
                            }
                        }
                    22 -> {
                        (payload as HackyViewPager).run {
                            // The scroll state is set to 0 before populate is called.
                            setScrollState(0)
                            populate()
                        }
                    }
                }

            }
            in arrayOf(23,24) -> {
                val executableTaskRunner = payload as TaskCompletionListener

                when (taskId){
                    23 -> executableTaskRunner.run {
                        val result = target as TaskResult
                        // The callable's return value becomes a new task whose outcome this
                        // listener waits for. A failure in the call is stored on the target result
                        // instead.
                        val task = try {
                            ((context as CallableHolder).callable as Callable<*>).call() as TaskResult?
                        } catch (e: TaskExecutionException) {
                            // A TaskExecutionException is unwrapped when its cause is an
                            // Exception, so the target sees the underlying error. Otherwise the
                            // wrapper itself is stored.
                            if (e.cause is Exception) {
                                result.setFailure(e.cause as Exception)
                            } else {
                                result.setFailure(e)
                            }
                            return
                        } catch (e: Exception) {
                            result.setFailure(e)
                            return
                        }
                        // A null continuation result counts as a failure instead of being ignored.
                        if (task == null) {
                            onFailure(NullPointerException("Continuation returned null"))
                        } else {
                            // This listener is registered for success, failure and completion on
                            // the immediate executor, and notifyListeners then delivers any
                            // outcome the task already has.
                            val executor: Executor = TaskExecutors.immediate
                            task.addSuccessListener(executor, this)
                            task.addFailureListener(executor, this)
                            task.listenerQueue.enqueue(TaskCompletionListener(executor, this as CompletionCallback))
                            task.notifyListeners()
                        }
                    }

                    // Completion is signalled while holding the lock on the listener's context, so
                    // it is serialized with other code that locks that object.
                    24 -> synchronized(executableTaskRunner.context){
                        (executableTaskRunner.target as CompletionCallback).notifyCompletion()
                    }
                }

            }


            // AnimView
            25 -> (payload as AnimView).run{
                e?.setSurfaceTextureListener(null)
                e = null
                // All child views of the AnimView are removed last.
                removeAllViews()
            }

            // Payload is the lambda stored by the function constructor.
            26 -> (payload as () -> Unit).invoke()

            27 ->
                with(payload as m_2){
                    this.c.s(this)
                }

            28 -> {
                val bar = payload as com.gyf.immersionbar.f_2?
                if (bar != null) {
                    val activity = bar.a
                    if (activity != null) {
                        // The bar sizes are read for a bar listener, and no bar of this app sets one.
                        com.gyf.immersionbar.a_2(activity)
                    }
                }
            }

            else -> {
                // Adds a new circle at most once per interval, then schedules the next check.
                val waveView = payload as WaveView
                // Nothing is scheduled once isRunning is false, which ends the repeating chain.
                // For example, with interval 500, last 1000 and now 1400, no circle is added and
                // the next check is posted 500 ms later.
                if (waveView.isRunning) {
                    val now = System.currentTimeMillis()
                    if (now - waveView.lastCreateTime >= waveView.interval) {
                        waveView.circleList.add(Circle(waveView))
                        waveView.invalidate()
                        waveView.lastCreateTime = now
                    }

                    // The check is posted again after each run, whether or not a circle was added.
                    waveView.postDelayed(waveView.createCircle, waveView.interval)
                }
            }
        }
    }
    /**
     * Pairs id 26 with the lambda that branch invokes.
     */
    constructor(callback: () -> Unit) : this(26) {
        this.payload = callback
    }
    /**
     * When l is set, this only checks that h is non-null and throws NullPointerException
     * otherwise.
     */
    fun updateBarIfLocked() {
        val bar = payload as com.gyf.immersionbar.f_2?
        bar?.let{
            if (bar.l) {
                Objects.requireNonNull(bar.h)
            }
        }
    }

    /**
     * The branch is chosen by OSUtils.isEMUI3_x and the bar's own flags, and the lock check runs
     * last in every case.
     */
    fun refreshBar() {
        val bar = payload as com.gyf.immersionbar.f_2? ?: return
        bar.h()
        if (!OSUtils.isEMUI3_x()) {
            bar.c()
        } else if (bar.l && !bar.f && bar.h.i) {
            bar.d()
        } else {
            bar.c()
        }
        updateBarIfLocked()
    }

    /**
     * After the checks, l is cleared and payload set to null, so every bar method called later
     * returns early.
     */
    fun destroy() {
        val bar = payload as com.gyf.immersionbar.f_2? ?: return
        if (bar.a != null) {
            com.gyf.immersionbar.c_2.a.a?.remove(bar)
            Objects.requireNonNull(bar.h)
            Objects.requireNonNull(com.gyf.immersionbar.g_2.a)
        }
        if (bar.g) {
            val parent = bar.e
            if (parent != null) {
                Objects.requireNonNull(parent.h)
            }
        }
        bar.l = false
        payload = null
    }

    constructor(handle: ControllerHandle, flag: Boolean) : this(15) {
        this.payload = handle
    }

    /**
     * payload is still null here, so a non-null activity always gets a new bar. A null activity
     * leaves payload null.
     */
    constructor(activity: Activity?) : this(28) {
        if (activity != null && payload == null) {
            payload = com.gyf.immersionbar.f_2(activity)
        }
    }

    /**
     * d is called only when the same flag conditions hold and OSUtils.isEMUI3_x is true.
     */
    fun refreshKeyboardBar() {
        val bar = payload as com.gyf.immersionbar.f_2? ?: return
        bar.h()
        if (!bar.f && bar.l && bar.h != null) {
            if (OSUtils.isEMUI3_x() && bar.h.j) {
                bar.d()
            }
        }
    }

    /**
     * Drains the task queue until it is empty
     */
    fun drainQueue() {
        // The state check and the claim happen only on the first pass, which the flag tracks.
        // Later passes just poll.
        var iterationDequeued = false
        var interruptedDuringTask =
            false
        try {
            while (true) {
                val pending: Runnable = (payload as SerialRunQueue).queue.run {
                    synchronized(this) {
                        // With queue [a, b], the first pass sets state 4 and increments runCount,
                        // runs a, then b, then finds null, sets state 1 and returns.
                        if (!iterationDequeued) {
                            (payload as SerialRunQueue).run{
                                if (state == 4) {
                                    // Another drain is already running.
                                    return
                                }
                                iterationDequeued = true
                                runCount++
                                state = 4
                            }
                        }
                        // Polling and the empty check share one lock with the claim, so a task
                        // added later either is taken here or starts a new drain.
                        val next = poll() as Runnable?
                        if (next == null) {
                            (payload as SerialRunQueue).state = 1
                            return
                        }
                        next
                    }

                }
                // Thread.interrupted clears the flag before each task, so no task sees an
                // interrupt left by an earlier one. The OR keeps a record of it.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    pending.run()
                } catch (e: RuntimeException) {
                    // A RuntimeException from one task is logged and the drain goes on. An Error
                    // leaves the loop and reaches the handler in run.
                    LogHelper.log("SequentialExecutor", "Exception while executing runnable $pending", e)
                }
            }
        } finally {
            // Any interrupt cleared during the drain is restored before returning, even when an
            // Error propagates.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
