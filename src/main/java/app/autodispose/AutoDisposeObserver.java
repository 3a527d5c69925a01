/*
 * Forwards an upstream's signals to a downstream Subscription and ties the subscription to an
 * Android Lifecycle through a LifecycleDisposer. The inherited reference holds the upstream
 * Disposable; DisposableHelper.DISPOSED there means finished, and onNext, onComplete and onError
 * check it first. onSubscribe binds the disposer on the main thread, and terminal events mark the
 * reference disposed and unbind it.
 */
package app.autodispose;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import app.async.scheduler.TaskObserver;
import app.errors.CompositeException;
import app.task4.ActionRunnable;
import app.util2.AppUtils;
import disposable.Disposable;
import disposal.DisposableHelper;
import util.ViewHelper;
import observers.Subscription;
import schedulers.MainScheduler;

import java.util.concurrent.atomic.AtomicReference;

public final class AutoDisposeObserver extends AtomicReference implements TaskObserver, Disposable {
   public boolean done;
   public final Object lock;
   public final LifecycleDisposer observer;
   public final Subscription downstream;

   public AutoDisposeObserver(Subscription downstream, LifecycleDisposer observer) {
      this.lock = new Object();
      this.observer = observer;
      this.downstream = downstream;
   }

   public final void bindToMainThread() {
      // Lifecycle observers must be added on the main thread, so other threads post the work and
      // wait for it.
      if (Thread.currentThread() != Looper.getMainLooper().getThread() && this.observer != null) {
         Object lock = this.lock;
         MainScheduler.instance().post(new ActionRunnable(1, this, lock));
         // Block until the main thread has registered the lifecycle observer
         synchronized(lock) {
            // The loop re-checks done after each wakeup, so the caller stays blocked until done is
            // set and the lock is notified, or until the thread is interrupted.
            while(!this.done) {
               try {
                  lock.wait();
               } catch (InterruptedException e) {
                  e.printStackTrace();
                  // Restore the interrupt flag and stop waiting, even though done may still be
                  // false.
                  Thread.currentThread().interrupt();
                  break;
               }
            }
         }
      } else {
         LifecycleDisposer disposer = this.observer;
         // Set before registering, because addObserver can dispatch catch-up events at once and a
         // matching one disposes parent.
         disposer.parent = this;
         Lifecycle lifecycle = disposer.lifecycle;
         if (lifecycle == null) {
            throw new NullPointerException("lifecycle is null");
         } else {
            // Removing first keeps a repeated bind from registering the disposer twice.
            lifecycle.removeObserver(disposer);
            lifecycle.addObserver(disposer);
         }
      }
   }

   public final void unbindFromMainThread() {
      if (Thread.currentThread() != Looper.getMainLooper().getThread() && this.observer != null) {
         // Unbinding from another thread is posted without waiting for it to finish.
         MainScheduler.instance().post(new app.task.ActionRunnable(29, this));
      } else {
         Lifecycle lifecycle = this.observer.lifecycle;
         if (lifecycle == null) {
            throw new NullPointerException("lifecycle is null");
         } else {
            lifecycle.removeObserver(this.observer);
         }
      }
   }

   @Override
   public final void dispose() {
      DisposableHelper.dispose(this);
   }

   @Override
   public final void onComplete() {
      if (this.get() != DisposableHelper.DISPOSED) {
         // Mark finished before calling out, so any later terminal event or onNext is ignored.
         this.lazySet(DisposableHelper.DISPOSED);
         try {
            this.unbindFromMainThread();
            this.downstream.onComplete();
         } catch (Throwable error) {
            ViewHelper.throwIfFatal(error);
            AppUtils.reportError(error);
         }
      }
   }

   @Override
   public final void onError(Throwable error) {
      if (this.get() != DisposableHelper.DISPOSED) {
         this.lazySet(DisposableHelper.DISPOSED);
         try {
            this.unbindFromMainThread();
            this.downstream.onError(error);
         } catch (Throwable failure) {
            ViewHelper.throwIfFatal(failure);
            // Keep both the delivered error and the failure that happened while delivering it.
            AppUtils.reportError(new CompositeException(error, failure));
         }
      } else {
         // An error that arrives after termination can't go downstream, so it is reported
         // globally.
         AppUtils.reportError(error);
      }
   }

   @Override
   public final void onNext(Object value) {
      if ((Disposable)this.get() != DisposableHelper.DISPOSED) {
         try {
            this.downstream.onNext(value);
         } catch (Throwable error) {
            ViewHelper.throwIfFatal(error);
            ((Disposable)this.get()).dispose();
            this.onError(error);
         }
      }
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      // If setOnce rejects the disposable, nothing is bound or forwarded.
      if (DisposableHelper.setOnce(this, disposable)) {
         try {
            // Bind before forwarding, so the lifecycle can dispose this once downstream starts.
            this.bindToMainThread();
            this.downstream.onSubscribe(disposable);
         } catch (Throwable error) {
            ViewHelper.throwIfFatal(error);
            disposable.dispose();
            this.onError(error);
         }
      }
   }
}
