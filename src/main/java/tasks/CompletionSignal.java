package tasks;

/**
 * Work that finishes later (a task): once complete it holds its result, or the exception it failed
 * with, or is cancelled.
 */
public final class CompletionSignal<T> {
    private T result;
    private Exception exception;
    private boolean complete;
    private boolean canceled;

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized boolean getCanceled() {
        return canceled;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /** Completes with value; false when it was complete already. */
    public synchronized boolean trySetResult(T value) {
        if (complete) return false;
        result = value;
        complete = true;
        return true;
    }

    /** Fails with error; false when it was complete already. */
    public synchronized boolean trySetException(Exception error) {
        if (complete) return false;
        exception = error;
        complete = true;
        return true;
    }

    public synchronized boolean trySetCanceled() {
        if (complete) return false;
        canceled = true;
        complete = true;
        return true;
    }
}
