/*
 * Static holder for a shared client, plus a purchase query that reports early failures to the
 * caller's CallbackInterface itself instead of returning them. isReady and queryPurchasesAsync
 * both read the static billingClient, which stays null until it is assigned.
 */
package app.billing2;

import C1.D_2;
import C1.d_2;
import C1.g_2;
import C1.m_2;

import app.holder.GiftSelectionHolder;
import app.callback.CallbackInterface;

import android.text.TextUtils;

import app.callback.BusinessCallback;

import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.internal.play_billing.S_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.internal.play_billing.z_2;
import com.netease.nimlib.dispatch.k;
import com.netease.nimlib.session.b.h_2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 付费辅助类
 */
public abstract class BillingHelper {

    public static d_2 billingClient;

    public static final ConcurrentHashMap pendingRequests = new ConcurrentHashMap<>();

    public static final h_2 requestQueue = new h_2(18);

    public static BusinessCallback billingListener;

    /**
     * True only when a client has been set and its c() check passes, so a null client counts as
     * not ready.
     */
    public static boolean isReady() {
        d_2 client = billingClient;
        return (client != null) && (client.c());
    }

    /**
     * There are four outcomes. With no client, code 2004 goes straight to remindListener with str
     * in the message. Otherwise the listener is wrapped in k; a failed c() check, an empty str, or
     * a null result from d_2.g each record a g_2 value through v with code 2, 50 or 25
     * respectively, then pass it with S_2.e to the wrapper. A non-null result returns without
     * calling anything here.
     */
    public static void queryPurchasesAsync(String str, CallbackInterface remindListener) {
        d_2 billingClient = BillingHelper.billingClient;
        if (billingClient != null) {
            k action = new k(28, remindListener);
            if (!billingClient.c()) {
                g_2 giftAdapterHolder = D_2.k;
                billingClient.v(2, 9, giftAdapterHolder);
                z_2 ignored = C_2.b;
                action.b(giftAdapterHolder, S_2.e);
                return;
            } else if (TextUtils.isEmpty(str)) {
                o0_2.f("BillingClient", "Please provide a valid product type.");
                g_2 giftAdapterHolder2 = D_2.f;
                billingClient.v(50, 9, giftAdapterHolder2);
                z_2 ignored = C_2.b;
                action.b(giftAdapterHolder2, S_2.e);
                return;
            } else if (d_2.g(new m_2(billingClient, str, action, 2), 30000L, new GiftSelectionHolder(1, billingClient, action), billingClient.t(), billingClient.k()) == null) {
                g_2 h = billingClient.h();
                billingClient.v(25, 9, h);
                z_2 ignored = C_2.b;
                action.b(h, S_2.e);
                return;
            } else {
                return;
            }
        }
        remindListener.onResult(2004, "realQueryPurchasesAsync ".concat(str), null);
    }
}
