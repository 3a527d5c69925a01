/*
 * Final box holding one AtomicReference that starts out null.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
   public final AtomicReference ref = new AtomicReference((Object)null);
}
