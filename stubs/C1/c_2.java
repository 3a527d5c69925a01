// Stand-in for Google Play Billing's client builder under the app's compiled name (C1.c_2; the
// library is not available here): it keeps the purchases listener (c) and the pending-purchases
// settings (b) that the client is built with.
package C1;

import android.content.Context;

public final class c_2 {
    public final Context context;
    /** The listener told about purchase updates. */
    public Object c;
    /** The pending-purchases settings (l5.d_2). */
    public Object b;

    public c_2(Context context) {
        this.context = context;
    }

    /** Whether a billing choice other than Play's own was enabled: never, through this builder. */
    public boolean a() {
        return false;
    }
}
