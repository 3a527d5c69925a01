/*
 * Resume frame for the static FlowUtils.emitAll that keeps emitter, buffer, channel, closed flag
 * and label between suspensions. On resume it stores the element, sets label's sign bit and
 * re-enters emitAll with null and false arguments, so the frame supplies the real state.
 */
package app.flow;

import channels.Buffer;
import channels.Channel;
import kotlin.coroutines.Continuation;
import coroutines.InterceptableContinuation;

public final class ProducerContinuation extends InterceptableContinuation {
   public Object element;
   public Emitter emitter;
   public Buffer buffer;
   public Channel channel;
   public boolean closed;
   public int label;

   public ProducerContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.element = value;
      this.label |= Integer.MIN_VALUE;
      return FlowUtils.emitAll(null, null, false, this);
   }
}
