/*
 * Immutable value that records one product's purchase state and purchase time, as held in
 * BillingManager's map and in preferences. Equality and hashing use all three fields.
 */
package app.billing;

import java.util.Objects;

public final class ProductState {

    public final String productId;
    public final PurchaseState purchaseState;
    /**
     * Time as reported by the store for the purchase, or 0 for entries created in the unspecified
     * state.
     */
    public final long purchaseTime;

    @Override
    public final String toString(){
        return "ProductId: " + productId
                + "\nState: " + purchaseState
                + "\nPurchaseTime: " + purchaseTime;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o)
            return true;

        if(!(o instanceof ProductState))
            return false;

        ProductState other = (ProductState) o;

        if(!Objects.equals(
            this.productId,
            other.productId
        ))
            return false;

        if(this.purchaseState != other.purchaseState)
            return false;

        return this.purchaseTime == other.purchaseTime;
    }

    @Override
    public final int hashCode(){
        // Combines the fields with the multiplier 31 in the order id, state, time, which agrees
        // with equals. productId must be non-null here.
        int res = this.productId.hashCode();
        res = res * 31;
        res = res + purchaseState.hashCode();
        res = res * 31;
        res = res + Long.hashCode(this.purchaseTime);
        return res;
    }

    public ProductState(String productId,
                        PurchaseState purchaseState,
                        long purchaseTime){
        super();

        this.productId = productId;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
    }
}
