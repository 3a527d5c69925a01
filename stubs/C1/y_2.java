// Stand-in for Google Play Billing's client variant for alternative billing under the app's
// compiled name (C1.y_2): it behaves as the plain client (C1.d_2), which no billing service answers.
package C1;

import android.content.Context;

public class y_2 extends d_2 {
    public y_2(Object params, Context context, Object listener) {
        super(params, context, listener);
    }

    public y_2(Object params, Context context) {
        super(params, context);
    }
}
