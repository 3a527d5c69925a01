/*
 * Holds fixed int arrays of resource ids for lookup elsewhere; emptyIds and blankIds are both
 * zero-length, and the others hold one, two or four ids.
 */
package app.ids;

public abstract class ResourceIds {
    public static final int[] emptyIds = new int[0];
    public static final int[] rowIds = {2130969664};
    public static final int[] colIds = {2130969275};
    public static final int[] blankIds = new int[0];
    public static final int[] pairIds = {2130969441, 2130969756};
    public static final int[] pairIdsAlt = {2130970112, 2130970113};
    public static final int[] quadIds = {2130968579, 2130968580, 2130970109, 2130970229};
}
