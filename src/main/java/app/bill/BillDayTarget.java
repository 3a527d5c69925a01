/*
 * Wraps a single BillPageFragment reference, fixed at construction and never changed.
 */
package app.bill;

public final class BillDayTarget {

    public final BillPageFragment source;

    public BillDayTarget(BillPageFragment source) {
        this.source = source;
    }
}
