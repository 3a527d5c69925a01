/*
 * Lifecycle callback that disposes its parent AutoDisposeObserver when the configured target event
 * arrives, then unregisters itself. parent must be set before registration, as bindToMainThread
 * does.
 */
package app.autodispose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import disposal.DisposableHelper;

public final class LifecycleDisposer implements LifecycleEventObserver {
   public AutoDisposeObserver parent;
   public final Lifecycle lifecycle;
   public final Lifecycle.Event targetEvent;

   public LifecycleDisposer(Lifecycle lifecycle, Lifecycle.Event targetEvent) {
      this.lifecycle = lifecycle;
      this.targetEvent = targetEvent;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      if (event.equals(this.targetEvent)) {
         AutoDisposeObserver parent = this.parent;
         DisposableHelper.dispose(parent);
         // Unregistering makes the disposal happen once, even if the event repeats.
         owner.getLifecycle().removeObserver(this);
      }

   }
}
