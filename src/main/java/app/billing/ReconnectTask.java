/*
 * Runnable whose constructor picks its job. The string constructor sets mode 0 for a billing
 * reconnect step, and the other sets mode 1 to re-issue a camera request on a ContinuationElement.
 * first and second carry per-mode objects that run casts back, so each must match its
 * constructor's types. Any mode other than 0 takes the camera path.
 */
package app.billing;

import app.handler.MainHandlerQueue;
import app.room2.CameraManager;
import app.room2.CameraRequest;
import app.room2.ContinuationElement;
import app.task.CameraStateException;
import callbacks.ZoomCallback;
import app.common.Logger2;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

// mode 0 retries the billing connection, mode 1 re-arms a pending camera request
public final class ReconnectTask implements Runnable {
   public final Object first;
   public final Object second;
   public final boolean flag;
   public final int mode;

   public ReconnectTask(ContinuationElement element, boolean state, ZoomCallback callback) {
      this.mode = 1;
      this.first = element;
      this.flag = state;
      this.second = callback;
   }

   public ReconnectTask(String value, String prefix, boolean flag) {
      this.mode = 0;
      this.first = value;
      this.second = prefix;
      this.flag = flag;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            String value = (String)this.first;
            String prefix = (String)this.second;
            boolean flag = this.flag;
            AtomicInteger attempts = GPayManager.reconnectAttempts;
            // The counter is lowered before the message is built, so the message shows the
            // decremented value: with 3 stored and prefix "init", it reads "init reconnect 2
            // times".
            attempts.decrementAndGet();
            Logger2.debug("GPayManager", "google服务重连");
            MainHandlerQueue queue = GPayManager.handlerQueue;
            StringBuilder message = new StringBuilder(prefix);
            message.append(" reconnect ");
            message.append(attempts.get());
            message.append(" times");
            GPayManager.report(2, "google服务重连", value, message.toString(), flag);
            GPayManager.connect();
            return;
         }
         default: {
            ContinuationElement element = (ContinuationElement)this.first;
            boolean state = this.flag;
            ZoomCallback callback = (ZoomCallback)this.second;
            CameraManager manager = element.cameraManager;
            CameraRequest previous = element.pendingRequest;
            ((HashSet)manager.callbackHolder.callbacks).remove(previous);
            // The target state is recorded even when the camera turns out to be inactive.
            element.targetState = state;
            if (!element.active) {
               callback.fail(new CameraStateException("Camera is not active."));
            } else {
               long requestId = element.cameraManager.updateSession();
               CameraRequest request = new CameraRequest(element, requestId, callback);
               element.pendingRequest = request;
               element.cameraManager.addRequest(request);
            }
            return;
         }
      }
   }
}
