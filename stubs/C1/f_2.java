// Stand-in for Google Play Billing's purchase flow params under the app's compiled name (C1.f_2):
// what the app fills before it launches a purchase.
package C1;

import java.util.List;

public final class f_2 {
    /** Whether the product names its package. */
    public boolean a;
    public boolean b;
    /** The obfuscated account id. */
    public String c;
    /** The obfuscated profile id. */
    public String d;
    /** The subscription update params. */
    public Object e;
    /** The products (C1.e_2). */
    public List<?> f;
    public List<Object> g;
}
