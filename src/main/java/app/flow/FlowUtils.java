package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import channels.Channel;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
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
     * nothing. [consume] is kept for the callers' form. An emit that suspends suspends this call,
     * which goes on with the next element when the emit resumes it.
     */
    public static Object emitAll(Emitter emitter, Channel channel, boolean consume, Continuation continuation) {
        ProducerContinuation state;
        if (continuation instanceof ProducerContinuation && (((ProducerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            // Resumed after a suspended emit: the emitter and the rest of the channel are kept here.
            state = (ProducerContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(state.element);
        } else {
            state = new ProducerContinuation(continuation);
            state.emitter = emitter;
            if (channel != null) {
                // One iterator for the whole call, so a resumed call goes on after the last element emitted.
                Iterator<Object> rest = channel.iterator();
                state.channel = () -> rest;
            }
        }
        if (state.emitter != null && state.channel != null) {
            for (Object element : state.channel) {
                if (state.emitter.emit(element, state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
