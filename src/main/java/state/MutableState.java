package state;

/** A state flow whose value can be set. */
public interface MutableState {
}
