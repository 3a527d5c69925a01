package app.bill;

/**
 * Holds one page fragment, fixed at construction.
 */
public final class TabHolder {

    public final BillPageFragment source;

    public TabHolder(BillPageFragment source) {
        this.source = source;
    }
}
