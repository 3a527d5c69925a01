// Stand-in for a Google measurement internal under its compiled name (Y3.k0_2): finds the
// measurement state (i) for a host service; no measurement runs here.
package Y3;

import android.app.Service;

public class k0_2 {
    public final P_2 i;

    private k0_2(P_2 state) {
        this.i = state;
    }

    public static k0_2 d(Service service, Object options, Object extra) {
        return new k0_2(new P_2(service));
    }

    /** Starts the given state (nothing to start here). */
    public static void i(P_2 state) {
    }
}
