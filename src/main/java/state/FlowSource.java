package state;

import app.flow.Collectable;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;

/** A flow that can be given a buffer between it and its collector. */
public interface FlowSource {
    Collectable buffered(CoroutineContext context, int capacity, BufferOverflow overflow);
}
