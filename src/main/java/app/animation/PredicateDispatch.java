/*
 * Adapts one stored function object to java.util.function.Predicate. test passes its argument to
 * that object, cast to the type that the type code selects, and unboxes the Boolean it returns.
 * The code and the object are fixed at construction and must agree, because a mismatch shows up
 * only when test runs, as a ClassCastException.
 */
package app.animation;

import callback.ResultCallback;
import app.egg.ActionCallback;
import app.taltenor.ValnoToResultHandler;
import app.room.background2.EventHandlerFunction;
import app.topup.ResultDispatcher;
import app.ui.listener.MultiLambda1;

import java.util.function.Predicate;

public final class PredicateDispatch implements Predicate {
    /**
     * Selects the cast used in test. Values outside 0 to 12 behave like 11 and 12.
     */
    public final int type;
    /**
     * Held as Object so that one class can wrap any of the four function types.
     */
    public final Object function;

    /**
     * Despite the parameter name, any of the listed function types is accepted, and nothing is
     * checked here.
     */
    public PredicateDispatch(Object resultCallback, int i) {
        this.type = i;
        this.function = resultCallback;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.type;
        Object resultCallback = this.function;
        // Types 0 and 5–9 expect EventHandlerFunction, 1 expects ResultDispatcher, 2–4 expect
        // ActionCallback and 10 expects ValnoToResultHandler. Types 11, 12 and any other value
        // fall through to MultiLambda1.
        switch (i) {
            case 0:
                // Each branch unboxes the result. A null return raises NullPointerException and a
                // non-Boolean return raises ClassCastException.
                return ((Boolean) ((EventHandlerFunction) resultCallback).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((ResultDispatcher) resultCallback).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((ActionCallback) resultCallback).invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) ((ActionCallback) resultCallback).invoke(obj)).booleanValue();
            case 4:
                return ((Boolean) ((ActionCallback) resultCallback).invoke(obj)).booleanValue();
            case 5:
                return ((Boolean) ((EventHandlerFunction) resultCallback).invoke(obj)).booleanValue();
            case 6:
                return ((Boolean) ((EventHandlerFunction) resultCallback).invoke(obj)).booleanValue();
            case 7:
                return ((Boolean) ((EventHandlerFunction) resultCallback).invoke(obj)).booleanValue();
            case 8:
                return ((Boolean) ((EventHandlerFunction) resultCallback).invoke(obj)).booleanValue();
            case 9:
                return ((Boolean) ((EventHandlerFunction) resultCallback).invoke(obj)).booleanValue();
            case 10:
                return ((Boolean) ((ValnoToResultHandler) resultCallback).invoke(obj)).booleanValue();
            case 11:
                return ((Boolean) ((MultiLambda1) resultCallback).invoke(obj)).booleanValue();
            case 12:
                return ((Boolean) ((MultiLambda1) resultCallback).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((MultiLambda1) resultCallback).invoke(obj)).booleanValue();
        }
    }
}
