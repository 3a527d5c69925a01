/*
 * Handles the completion of one startup task. It releases one unit of the main thread's wait when
 * required, informs every registered dependant, and counts finished tasks; the call that reaches
 * targetCount posts TasksCompletedEvent and schedules the completion callback. The counters and
 * latch are shared across tasks.
 */
package app.task3;

import com.nw.nawa.voice.NaWaApplication;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import app.dispatch2.DependencyFactory;
import app.event.ModuleRegistry;
import app.event.TasksCompletedEvent;
import app.executor.TaskExecutors;
import app.heartbeat.ErrorCallback;
import app.model.ModuleCallback;
import app.tasks.TaskRunnable;
import app.tracking.ViewUtils;
import app.vap.LoginStore;

public final class TaskDispatcher {

    public final AtomicInteger pendingMainThread;
    public final CountDownLatch latch;
    public final int targetCount;
    public final ErrorCallback onComplete;
    public AtomicInteger pendingDependencies;
    public final NaWaApplication application;

    public TaskDispatcher(NaWaApplication application, AtomicInteger pendingMainThread, CountDownLatch latch, int targetCount, ErrorCallback onComplete) {
        this.application = application;
        this.pendingMainThread = pendingMainThread;
        this.latch = latch;
        this.targetCount = targetCount;
        this.onComplete = onComplete;
    }

    public final void dispatch(DependencyFactory task, Object res, ModuleCallback notifyList) {
        // Only tasks that the main thread waits on and that do not run on the main thread
        // decrement pendingMainThread and count down the latch, which may be null.
        if (task.waitOnMainThread() && !task.callCreateOnMainThread()) {
            pendingMainThread.decrementAndGet();
            if (latch != null)
                latch.countDown();
        }

        // Dependants are found by the task's class key; names with no entry in tasks are skipped.
        List<String> dependencies = notifyList.dependants.get(LoginStore.getClassKey(task.getClass()));
        if (dependencies != null) {
            for (String notify : dependencies) {
                DependencyFactory tn = notifyList.tasks.get(notify);
                if (tn != null) {
                    // Each dependant receives this task and its result before it is notified or
                    // registered.
                    tn.onDependenciesCompleted(task, res);
                    // 该 task 需要手动分发给依赖它的任务。
                    if (task.manualDispatch()) {
                        task.registerDispatcher(tn);
                    } else {
                        // 通知依赖当前任务的任务：当前任务已结束
                        tn.toNotify();
                    }
                }
            }
        }

        // incrementAndGet gives each call a distinct value, so with a targetCount of 5 exactly the
        // fifth dispatch triggers completion; if pendingDependencies is null the count stays 0.
        int count = pendingDependencies != null ? pendingDependencies.incrementAndGet() : 0;
        if (count == targetCount) {
            // 所有任务执行完毕后，发出事件并执行完成回调
            ConcurrentHashMap registry = ModuleRegistry.modules;
            ViewUtils.post(TasksCompletedEvent.INSTANCE);
            // The callback runs on the shared executor, not on the thread that called dispatch.
            if (this.onComplete != null)
                TaskExecutors.instance.getValue().executor.execute(new TaskRunnable(7, this.onComplete));
        }
    }
}
