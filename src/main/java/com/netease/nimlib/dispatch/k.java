package com.netease.nimlib.dispatch;

import com.nw.nawa.voice.weight.MarqueeTextView;

/**
 * One class for several small tasks; kind picks the behaviour and target is what it works on.
 * Each part adds the kinds its files create, as a case of the switch below.
 *
 * - 7: the delay of a MarqueeTextView (target) is over: it reports focus and starts scrolling.
 * - 28: the answer to BillingHelper.queryPurchasesAsync: b hands the result's code and message and
 *   the purchases to the listener (target, a CallbackInterface).
 */
public final class k implements Runnable {
    public final int kind;
    public final Object target;

    public k(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                MarqueeTextView view = (MarqueeTextView) target;
                view.focused = true;
                view.setSelected(true);
                break;
            }
            default:
                throw new IllegalStateException("k kind " + kind + " is no task");
        }
    }

    /** Kind 28: a purchases query answered with result and purchases. */
    public void b(com.android.billingclient.api.BillingResult result, java.util.List purchases) {
        ((app.callback.CallbackInterface) target).invoke(result.getResponseCode(), result.getDebugMessage(), purchases);
    }
}
