/*
 * Maps an ordinal to a state, so 2 gives REFUNDED, and any out-of-range index gives CANCELED.
 */
package obvovex.angrysnakesfree;

public enum PurchaseState
{
    PURCHASED, CANCELED, REFUNDED;

    public static PurchaseState fromIndex(int index)
    {
        PurchaseState[] states = values();
        if ((index < 0) || (index >= states.length))
            return CANCELED;
        return states[index];
    }
}
