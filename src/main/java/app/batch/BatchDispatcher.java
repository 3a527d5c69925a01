package app.batch;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects entries and hands them to a sink in batches. Entries are added to {@link #pending}
 * under {@link #lock}; {@link #flush} hands a batch on.
 */
public class BatchDispatcher {
    /** Taken while {@link #pending} is read or changed. */
    public final Object lock = new Object();
    /** The entries not handed on yet. */
    public final ArrayList<Object> pending = new ArrayList<>();

    /** Receives each batch. */
    public interface Sink {
        void accept(List<Object> batch);
    }

    private final Sink sink;

    public BatchDispatcher(Sink sink) {
        this.sink = sink;
    }

    /** Adds an entry to the next batch. */
    public void add(Object entry) {
        synchronized (lock) {
            pending.add(entry);
        }
    }

    /** Hands a copy of the entries to the sink; the caller clears them afterwards. */
    public void flush(ArrayList<Object> entries) {
        sink.accept(new ArrayList<>(entries));
    }
}
