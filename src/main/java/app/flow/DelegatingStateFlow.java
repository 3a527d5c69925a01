/*
 * Exposes a ListScreen only through the ValueHolder, Collectable and FlowSource interfaces.
 * collect and getValue go straight to the delegate, and buffered wraps this object through
 * FlowUtils.bufferedImpl. Because this class is no Emitter, holders of it can read values but
 * cannot emit them.
 */
package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import state.FlowSource;

public final class DelegatingStateFlow implements ValueHolder, Collectable, FlowSource {
   public final ValueHolder delegate;

   public DelegatingStateFlow(ListScreen delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Collectable buffered(CoroutineContext context, int capacity, BufferOverflow overflow) {
      return FlowUtils.bufferedImpl(this, context, capacity, overflow);
   }

   @Override
   public final Object collect(Emitter emitter, Continuation continuation) {
      return this.delegate.collect(emitter, continuation);
   }

   @Override
   public final Object getValue() {
      return this.delegate.getValue();
   }
}
