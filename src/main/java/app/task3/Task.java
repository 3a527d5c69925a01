package app.task3;

/**
 * Thread flags and wait/notify hooks that a startup task exposes to its scheduler.
 */
public interface Task {

    // 要执行的任务是否需要在主线程中执行
    boolean callCreateOnMainThread();

    // 主线程是否需要等待该任务完成
    boolean waitOnMainThread();

    // 等待当前 task 依赖的任务完成
    void toWait();

    // 当前任务完成之后通知依赖自己的任务
    void toNotify();
}
