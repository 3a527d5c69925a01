// Stand-in for Google Play Billing's check of a purchase flow's products under the app's compiled
// name (C1.A_2): each entry must name its product.
package C1;

import java.util.function.Consumer;

public final class A_2 implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null || ((e_2) params).a == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
    }
}
