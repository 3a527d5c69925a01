package app.worker;

import java.util.concurrent.ThreadFactory;

import app.executor2.SerialExecutorThread;

/**
 * Makes the thread of the serial event executor: a SerialExecutorThread named "EventThread",
 * recorded as SerialExecutorThread.mainThread so that posts from it run at once.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        SerialExecutorThread thread = new SerialExecutorThread(runnable);
        SerialExecutorThread.mainThread = thread;
        thread.setName("EventThread");
        thread.setDaemon(Thread.currentThread().isDaemon());
        return thread;
    }
}
