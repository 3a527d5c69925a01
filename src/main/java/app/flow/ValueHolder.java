/*
 * Collectable that also exposes its current value without suspending.
 */
package app.flow;

public interface ValueHolder extends Collectable {
   Object getValue();
}
