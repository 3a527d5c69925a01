// Stand-in for Google Play Billing's purchases query job under the app's compiled name (C1.m_2).
// There is no billing service here: the query answers that billing is unavailable, with no
// purchases, so nothing counts as paid.
package C1;

import com.google.android.gms.internal.play_billing.S_2;
import com.netease.nimlib.dispatch.k;

import java.util.concurrent.Callable;

public final class m_2 implements Callable<Object> {
    private final d_2 client;
    private final String productType;
    private final k listener;
    private final int kind;

    public m_2(d_2 client, String productType, k listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        client.v(kind, 9, D_2.m);
        listener.b(D_2.m, S_2.e);
        return null;
    }
}
