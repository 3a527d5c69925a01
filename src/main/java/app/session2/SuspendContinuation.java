/*
 * Holds the state of a suspended call on AttentionCallback: invokeSuspend stores the resumed value
 * in result, flags label and re-enters owner.execute with this same object, so these fields carry
 * values from one entry to the next.
 */
package app.session2;

import app.flow.StateCollector;

import java.util.Iterator;
import java.util.Map;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object result;
  public ChatManager tempState;
  public Map tempMap;
  public Map resultMap;
  public Iterator iterator;
  public StateCollector flowCollector;
  public Object tempValue;
  public int label;

  public final AttentionCallback owner;

  public SuspendContinuation(AttentionCallback owner, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Marks the call as a resumption of this continuation.
    this.label |= Integer.MIN_VALUE;

    // The value of execute is handed back to the coroutine machinery as this step's outcome.
    return this.owner.execute(this);
  }
}
