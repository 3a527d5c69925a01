package observers;

import app.async.scheduler.TaskObserver;

/** The observer downstream of an auto-disposing observer: it gets the same calls. */
public interface Subscription extends TaskObserver<Object> {
}
