package app.popup;

/** An action waiting to run for [owner]; once [cancelled] it does nothing when its turn comes. */
public final class PendingAction {
    public final Object owner;
    public volatile boolean cancelled;

    public PendingAction(Object owner) {
        this.owner = owner;
    }

    public void cancel() {
        cancelled = true;
    }
}
