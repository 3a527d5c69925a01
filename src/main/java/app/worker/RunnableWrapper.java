package app.worker;

import app.executor2.SerialExecutorThread;

/**
 * Runs one task queued on the serial event executor; the last pending task shuts the executor
 * down, so a later post starts a new one.
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable task;
    public final int kind;

    public RunnableWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            synchronized (SerialExecutorThread.class) {
                SerialExecutorThread.pendingCount--;
                if (SerialExecutorThread.pendingCount == 0 && SerialExecutorThread.executor != null) {
                    SerialExecutorThread.executor.shutdown();
                    SerialExecutorThread.executor = null;
                    SerialExecutorThread.mainThread = null;
                }
            }
        }
    }
}
