package app.holder;

import C1.D_2;
import C1.d_2;

import com.google.android.gms.internal.play_billing.S_2;
import com.netease.nimlib.dispatch.k;

/**
 * One class for several small tasks; kind picks the behaviour. Each part adds the kinds its files
 * create, as a case of the switch below.
 *
 * - 1: a purchases query of BillingHelper (client) took too long: the listener gets the timeout
 *   result and no purchases.
 */
public final class GiftSelectionHolder implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public GiftSelectionHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                d_2 client = (d_2) first;
                client.v(24, 9, D_2.l);
                ((k) second).b(D_2.l, S_2.e);
                break;
            }
            default:
                throw new IllegalStateException("GiftSelectionHolder kind " + kind + " is no task");
        }
    }
}
