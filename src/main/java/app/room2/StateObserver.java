package app.room2;

/** Told of a state change; the object handed in is the observer that the change is reported to. */
public abstract class StateObserver {
    public abstract void dispatch(StateObserver observer);
}
