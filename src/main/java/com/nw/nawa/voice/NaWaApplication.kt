package com.nw.nawa.voice

import util.ActivityStack
import android.app.Application
import android.os.Looper
import app.dispatch2.DependencyFactory
import app.model.ModuleCallback
import app.task2.DispatchTask
import app.task3.TaskDispatcher
import app.vap.LoginStore
import com.nw.nawa.voice.appstart.DomainStartup
import com.nw.nawa.voice.appstart.NetStartup
import com.nw.nawa.voice.appstart.ThirdLibStartup
import com.nw.nawa.voice.appstart.UIStartup
import startup.StartupCostTimesUtils
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The application: registers the activity stack and runs the startup tasks in dependency order,
 * each on the main thread or its own executor as it asks, waiting on the main thread for those
 * that want it.
 */
class NaWaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(ActivityStack.instance)
        startTasks(listOf(ThirdLibStartup(), NetStartup(), DomainStartup(), UIStartup()))
    }

    private fun startTasks(startups: List<DependencyFactory>) {
        StartupCostTimesUtils.costTimesMap.clear()
        StartupCostTimesUtils.startTime = System.nanoTime()
        StartupCostTimesUtils.endTime = null
        val sortStore = sort(startups)
        // The main thread waits only for tasks that ask for it and run off it.
        val awaitCount = startups.count { it.waitOnMainThread() && !it.callCreateOnMainThread() }
        val pendingMainThread = AtomicInteger(awaitCount)
        val latch = CountDownLatch(awaitCount)
        val dispatcher = TaskDispatcher(this, pendingMainThread, latch, startups.size, null)
        dispatcher.pendingDependencies = AtomicInteger()
        for (startup in sortStore.result) {
            val runnable = DispatchTask(this, startup, sortStore, dispatcher, 1)
            if (startup.callCreateOnMainThread()) {
                runnable.run()
            } else {
                startup.createExecutor().execute(runnable)
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            latch.await(AWAIT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }
        StartupCostTimesUtils.endTime = System.nanoTime()
    }

    /** Orders the tasks so that each comes after the tasks it depends on (Kahn's algorithm). */
    private fun sort(startups: List<DependencyFactory>): ModuleCallback {
        val tasks = LinkedHashMap<String, DependencyFactory>()
        val inDegree = HashMap<String, Int>()
        val dependants = HashMap<String, MutableList<String>>()
        for (startup in startups) {
            val key = LoginStore.getClassKey(startup.javaClass)
            check(!tasks.containsKey(key)) { "$startup multiple add." }
            tasks[key] = startup
            inDegree[key] = startup.dependenciesCount
            val classes: List<Class<*>> = (startup.dependencies() as List<Class<*>>?)
                ?: (startup.dependenciesByName() as List<String>?)?.map { Class.forName(it) }
                ?: emptyList()
            for (dependency in classes) {
                dependants.getOrPut(LoginStore.getClassKey(dependency)) { ArrayList() }.add(key)
            }
        }
        val ready = ArrayDeque<String>()
        for ((key, degree) in inDegree) if (degree == 0) ready.add(key)
        val main = ArrayList<DependencyFactory>()
        val background = ArrayList<DependencyFactory>()
        while (ready.isNotEmpty()) {
            val key = ready.poll()!!
            val startup = tasks.getValue(key)
            if (startup.callCreateOnMainThread()) main.add(startup) else background.add(startup)
            dependants[key]?.forEach { child ->
                val left = inDegree.getValue(child) - 1
                inDegree[child] = left
                if (left == 0) ready.add(child)
            }
        }
        check(main.size + background.size == startups.size) { "lack of dependencies or have circle dependencies." }
        // Background tasks are handed out first so that they run while the main thread works.
        val result = ArrayList<DependencyFactory>(background)
        result.addAll(main)
        return ModuleCallback(result, tasks, dependants)
    }

    companion object {
        private const val AWAIT_TIMEOUT_MS = 10_000L

        @JvmStatic
        lateinit var instance: NaWaApplication
            private set
    }
}
