// Stand-in for Google Play Billing's ProxyBillingActivityV2 (com.android.billingclient, not
// available here): the activity that relays Play's billing dialogs; with no Play billing it only
// finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** The receiver of the external offer dialog's result, when one was handed in. */
    public ResultReceiver d;
    /** The receiver of the alternative billing only dialog's result, when one was handed in. */
    public ResultReceiver c;
}
