/*
 * Receives values one at a time; emit may suspend through the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Emitter {
   Object emit(Object value, Continuation continuation);
}
