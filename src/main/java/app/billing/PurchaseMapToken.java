/*
 * Gson type token that captures Map<String, CopyPurchase>, so maps deserialize with typed values.
 */
package app.billing;

import com.pridera.gpay.CopyPurchase;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class PurchaseMapToken extends TypeToken<Map<String, CopyPurchase>> {
   public PurchaseMapToken() {
   }
}
