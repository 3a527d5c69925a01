/*
 * Holds ten attribute resource ids in a single static array, kept on an abstract class that cannot
 * be instantiated directly.
 */
package app.loading;

public abstract class ProgressAttrs {
    public static final int[] SPINNER_ATTRS = {
            2130969763,
            2130969764,
            2130969765,
            2130969766,
            2130969767,
            2130970068,
            2130970070,
            2130970071,
            2130970072,
            2130970073
    };
}
