// Stand-in for Google Play Billing's product details params under the app's compiled name (C1.e_2):
// the product a purchase flow is launched for, taken from its builder (app.billing.ProductParams).
package C1;

import app.billing.ProductParams;

public final class e_2 {
    /** The product. */
    public final j a;

    /** The offer token; null for an in-app product. */
    public final String b;

    public e_2(ProductParams params) {
        this.a = (j) params.productDetails;
        this.b = params.offerToken;
    }
}
