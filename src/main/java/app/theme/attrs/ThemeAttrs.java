/*
 * Shared static table of seven attribute IDs.
 */
package app.theme.attrs;

public abstract class ThemeAttrs {
    /**
     * The seven values are consecutive integers kept in a fixed order.
     */
    public static final int[] themeAttrs = {2130970347, 2130970348, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353};
}
