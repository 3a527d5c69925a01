/*
 * Runs tasks serially. post executes a task inline when called on mainThread and otherwise
 * enqueues it onto a single-thread executor built from threadFactory, created lazily on first use.
 * Each queued task is wrapped in RunnableWrapper, and pendingCount rises by one per enqueue.
 */
package app.executor2;

import app.worker.RunnableWrapper;
import app.worker.WorkerThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class SerialExecutorThread extends Thread {

	public static SerialExecutorThread mainThread;

	public static final Logger LOG = Logger.getLogger(SerialExecutorThread.class.getName());

	public static final WorkerThreadFactory threadFactory = new WorkerThreadFactory(3);

	public static ExecutorService executor;

	public static int pendingCount = 0;

	public static void post(Runnable pro) {
		// mainThread starts null, so until it is set every call takes the enqueue path.
		if (Thread.currentThread() == mainThread) {
			pro.run();
		} else {
			enqueue(pro);
		}
	}

	public static void enqueue(Runnable pro) {
		ExecutorService serialExecutor;
		// Counting and lazy creation share the class lock, so concurrent first calls create only
		// one executor. execute then runs outside the lock on the captured reference.
		synchronized (SerialExecutorThread.class) {
			++pendingCount;
			if (null == SerialExecutorThread.executor) {
				SerialExecutorThread.executor = Executors.newSingleThreadExecutor(threadFactory);
			}
			serialExecutor = executor;
		}
		serialExecutor.execute(new RunnableWrapper(pro,4));
	}

	public SerialExecutorThread(Runnable runnable) {
		super(runnable);
	}

}
