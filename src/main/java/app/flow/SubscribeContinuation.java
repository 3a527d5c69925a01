/*
 * Resume frame for DelayedAction.invoke that keeps the flow, emitter, scope target, AtomicHolder
 * and label between suspensions. On resume it saves the result, sets label's sign bit to mark a
 * resume and passes a null emitter, because the frame carries the state. The value that invoke
 * returns is discarded.
 */
package app.flow;

import app.context.ScopeContext;
import kotlin.coroutines.Continuation;
import coroutines.InterceptableContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SubscribeContinuation extends InterceptableContinuation {
   public DelayedAction flow;
   public Emitter emitter;
   public Object first;
   public ScopeContext target;
   public final DelayedAction owner;
   public Object result;
   public AtomicHolder holder;
   public int label;

   public SubscribeContinuation(DelayedAction owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // the call never completes normally, so this always reports suspension
      this.owner.invoke((Emitter)null, this);
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
   }
}
