/*
 * Holds one fixed array of seven attribute ids, whose order gives each entry's index.
 */
package app.svga2;

public abstract class SvgaStyleables {

    public static final int[] styleableAttrs = new int[]{
            2130968636,
            2130968647,
            2130969079,
            2130969080,
            2130969381,
            2130969669,
            2130970013,
    };

}
