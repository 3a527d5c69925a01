/*
 * Single type offering the current value, collection and emission together.
 */
package app.flow;

public interface ListScreen extends ValueHolder, Collectable, Emitter {
}
