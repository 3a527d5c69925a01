/*
 * Receives the outcome of an ObjectBox list read on whatever thread finishes it and hands the list
 * to a result callback on the main thread. Any error is logged, and the list is wrapped in a
 * ListDeliveryAction, which is posted through MainThreadPoster. The kind given to the constructor
 * is passed on unchanged as the delivery kind, so kind 0 also logs the result size and delivers a
 * copy of the list.
 */
package app.objectbox;

import app.common.Logger2;
import app.util.MainThreadPoster;

import app.boxstore.ResultListener;

import androidx.core.view.W_2;

import app.json.AppDispatchers;
import app.util.pair.SafeLazy;

import callback.ResultCallback;

import java.util.List;

public final class GetAllResultCallback implements ResultListener {
    public final int type;
    public final ResultCallback callback;

    public GetAllResultCallback(ResultCallback resultCallback, int i) {
        this.type = i;
        this.callback = resultCallback;
    }

    @Override // ResultListener
    public final void onResult(Object obj, Throwable th) {
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                if (th != null) {
                    Logger2.error(th);
                }
                // The size is logged instead of the list; a null list logs as "result=null"
                // together with whatever error came back.
                Integer valueOf = list != null ? Integer.valueOf(list.size()) : null;
                Logger2.log(3, "ObjectBox", "getAll result=" + valueOf + " , error=" + th);
                ListDeliveryAction action = new ListDeliveryAction(this.callback, list, 0);
                SafeLazy mainHandler = AppDispatchers.mainHandler;
                // Delivery always goes through the main-thread poster, so the callback never runs
                // on the database thread, even when an error occurred.
                MainThreadPoster.post(new W_2(action, 2));
                return;
            }
            case 1: {
                List list2 = (List) obj;
                if (th != null) {
                    Logger2.error(th);
                }
                // Kind 1 skips the size log and delivers the list exactly as received, null
                // included.
                ListDeliveryAction action = new ListDeliveryAction(this.callback, list2, 1);
                SafeLazy mainHandler = AppDispatchers.mainHandler;
                MainThreadPoster.post(new W_2(action, 2));
                return;
            }
            default: {
                List list3 = (List) obj;
                if (th != null) {
                    Logger2.error(th);
                }
                // Every kind other than 0 and 1 falls back to delivery kind 2.
                ListDeliveryAction action = new ListDeliveryAction(this.callback, list3, 2);
                SafeLazy mainHandler = AppDispatchers.mainHandler;
                MainThreadPoster.post(new W_2(action, 2));
                return;
            }
        }
    }
}
