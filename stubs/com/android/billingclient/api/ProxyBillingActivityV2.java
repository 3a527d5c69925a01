// Stand-in for Google Play Billing's ProxyBillingActivityV2 (com.android.billingclient, not
// available here): the activity that relays Play's billing dialogs; with no Play billing it only
// finishes.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivityV2 extends Activity {
}
