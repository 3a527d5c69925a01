/*
 * Holds shared constants: a delay value of 300 and two translucent black overlay colors built at
 * class load.
 */
package app.theme3;

import android.graphics.Color;

public abstract class ColorConstants {
    public static final int defaultDelay;
    public static final int overlayColorDark;
    public static int cachedState = 0;

    public static final int overlayColorLight;
    public static int overlayCount = 0;

    static {
        Color.parseColor("#121212");

        defaultDelay = 300;

        // Commonly used alpha overlays
        int overlayAlphaMedium = 0x55;  // ~33% opacity
        int overlayAlphaStrong = 0x7F;  // ~50% opacity
        // Each alpha must be at least 0x10 to yield two hex digits. Here 0x55 gives "#55000000"
        // and 0x7F gives "#7F000000".
        overlayColorLight = Color.parseColor("#" + Integer.toHexString(overlayAlphaMedium) + "000000");
        overlayColorDark = Color.parseColor("#" + Integer.toHexString(overlayAlphaStrong) + "000000");
    }
}
