/*
 * Mutable holder for a millisecond start and end, plus a ratio and a count.
 */
package app.model2;

public final class RangeStats {

    public long endMillis;
    public long startMillis;
    public double ratio;
    public int count;

    public RangeStats() {
    }
}
