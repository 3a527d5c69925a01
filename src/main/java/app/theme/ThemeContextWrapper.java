package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.context.ThemeOverlayContext;

public abstract class ThemeContextWrapper {

    /**
     * Index 0 is android:theme and index 1 is the fallback used when android:theme is unset. The
     * reads below depend on this order.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, 2130970234};
    public static final int[] styleAttrs = {2130969741};

    /**
     * Inspects the provided {@link AttributeSet} to see if a style resource identifier has been
     * specified. If so, and the context is not already wrapped with that style, the style will be
     * used to wrap the input context.
     * <p>
     * If no style resource is specified, the original context will be returned.
     *
     * @param context A context to wrap
     * @param attrs A set of attributes that may contain a style attribute
     * @return A context wrapped with a style or the original context
     */
    public static Context wrapWithStyle(Context context,
            AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr,
                defStyleRes);
        // Zero means neither the attributes nor the defaults name a style, so the context is
        // returned unchanged.
        final int themeId = ta.getResourceId(0, 0);

        // Avoids stacking a second overlay of the same style on a context that already carries it.
        final boolean sameThemeId = (context instanceof ThemeOverlayContext)
                && ((ThemeOverlayContext) context).themeResId == themeId;

        // Recycled before the second obtainStyledAttributes call, so this array must not be read
        // after this point.
        ta.recycle();

        if (themeId != 0 && !sameThemeId) {
            final Context wrappedContext = new ThemeOverlayContext(context, themeId);

            // Read with no default style, so only the XML attributes and the original context's
            // theme supply these values.
            final TypedArray ta2 = context.obtainStyledAttributes(attrs, themeAttrs);
            int theme = ta2.getResourceId(0, 0);
            int fallbackTheme = ta2.getResourceId(1, 0);
            ta2.recycle();

            // Prefer android:theme; if it isn't set, use the second attribute.
            theme = theme != 0 ? theme : fallbackTheme;

            if (theme != 0) {
                // Passing true lets the explicit theme override values that the wrapping style
                // already set.
                wrappedContext.getTheme().applyStyle(theme, true);
            }
            return wrappedContext;
        }

        return context;
    }
}
