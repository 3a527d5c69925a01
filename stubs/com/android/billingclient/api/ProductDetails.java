// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient, not available
// here): one product of the store, by its id. The billing stand-in answers unpaid and never
// hands one out; the app's code caches any it gets by id.
package com.android.billingclient.api;

public final class ProductDetails extends C1.j {
    private final String productId;

    public ProductDetails(String productId) {
        super(productId);
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
