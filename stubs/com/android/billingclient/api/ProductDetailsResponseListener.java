// Stand-in for Google Play Billing's ProductDetailsResponseListener (com.android.billingclient, not
// available here): what a product details query answers to.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
