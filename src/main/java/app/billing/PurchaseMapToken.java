package app.billing;

import com.pridera.gpay.CopyPurchase;

import java.util.Map;

import types.TypeReference;

/**
 * Subclassing keeps Map<String, CopyPurchase> as a generic superclass, so the full type argument
 * stays readable at runtime.
 */
public final class PurchaseMapToken extends TypeReference<Map<String, CopyPurchase>> {
   public PurchaseMapToken() {
   }
}
