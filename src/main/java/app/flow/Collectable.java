/*
 * Flow-like source whose collect pushes values into the Emitter and may suspend through the
 * continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Collectable {
   Object collect(Emitter emitter, Continuation continuation);
}
