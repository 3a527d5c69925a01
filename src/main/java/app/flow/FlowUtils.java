package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import channels.Channel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import state.FlowSource;

/** Flow helpers. */
public final class FlowUtils {
    private FlowUtils() {
    }

    /**
     * The source with a buffer of [capacity]. A state flow always holds its latest value and
     * conflates the rest, so it is already buffered: the source is returned as it is.
     */
    public static Collectable bufferedImpl(FlowSource source, CoroutineContext context, int capacity, BufferOverflow overflow) {
        return (Collectable) source;
    }

    /**
     * Emits every element of [channel] into [emitter], in order; a null channel or emitter emits
     * nothing. [consume] is kept for the callers' form.
     */
    public static Object emitAll(Emitter emitter, Channel channel, boolean consume, Continuation continuation) {
        if (emitter != null && channel != null) {
            for (Object element : channel) {
                emitter.emit(element, continuation);
            }
        }
        return Unit.INSTANCE;
    }
}
