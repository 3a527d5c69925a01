/*
 * Static int tables, two of four values and one empty, held in an abstract class that serves only
 * as a holder.
 */
package app.picker;

public abstract class PickerAttrs {
    public static final int[] itemAttrs = {2130970374, 2130970390, 2130970393, 2130970397};
    public static final int[] pickerAttrs = {2130970370, 2130970371, 2130970391, 2130970399};
    public static final int[] emptyAttrs = new int[0];
}
