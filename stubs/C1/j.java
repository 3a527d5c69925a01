// Stand-in for Google Play Billing's product details under the app's compiled name (C1.j; the
// library is not available here). ProductDetails extends it. No store answers here, so a product
// has no subscription offers and no one-time offer, and its JSON holds only its id.
package C1;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class j {
    /** The product's JSON (productId). */
    public final JSONObject b = new JSONObject();

    /** The subscription offers; null for an in-app product. */
    public List<Object> h;

    public j(String productId) {
        try {
            b.put("productId", productId);
        } catch (JSONException ignored) {
            // a string value under a fixed key cannot fail
        }
    }

    /** The one-time purchase offer: none without a store. */
    public Offer a() {
        return null;
    }

    /** A one-time purchase offer: [a] is its offer token. */
    public static final class Offer {
        public String a;
    }
}
