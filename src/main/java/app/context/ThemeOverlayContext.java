package app.context;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context whose theme is the base's with the style [themeResId] laid over it. */
public class ThemeOverlayContext extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeOverlayContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
