/*
 * Exposes one shared static array holding two integer identifiers.
 */
package app.attr;

public abstract class AttrIds {
    public static final int[] attrIds = {2130969547, 2130969548};
}
