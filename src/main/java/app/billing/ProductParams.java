package app.billing;

/**
 * The builder of one product's purchase params (C1.e_2 reads it): the product and, for a
 * subscription, the offer token. GPayManager's purchase launch fills it with kind 3.
 */
public final class ProductParams {
    public final int kind;

    /** The product (C1.j) to buy. */
    public Object productDetails;

    /** The offer's token; null for an in-app product. */
    public String offerToken;

    public ProductParams(int kind) {
        this.kind = kind;
    }
}
