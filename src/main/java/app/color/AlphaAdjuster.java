/*
 * Produces an elevation-tinted surface colour from theme attributes that are read once in the
 * constructor. adjustColor returns its input unchanged unless the flag attribute is on and the
 * opaque form of the colour equals targetAlpha. In that case it layers tintAlpha over the colour
 * with a strength that grows logarithmically with elevation in dp. It then composites overlayColor
 * at a fixed low alpha when one is set. Finally it puts back the input's original alpha.
 */
package app.color;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

public final class AlphaAdjuster {
    public static final int blendSteps;
    public final boolean enabled;
    public final int overlayColor;
    public final float density;
    public final int targetAlpha;
    public final int tintAlpha;

    static {
        // Math.round(5.1...) gives 5, which is later used as the overlay's alpha out of 255.
        blendSteps = (int) Math.round(5.1000000000000005d);
    }

    public AlphaAdjuster(Context context) {
        boolean enabled = AppUtils.getBooleanThemeAttribute(context, 2130969323, false);
        int tintAlpha = MaterialColors.getColor(context, 2130969322, 0);
        int overlayColor = MaterialColors.getColor(context, 2130969321, 0);
        int targetAlpha = MaterialColors.getColor(context, 2130969153, 0);
        float density = context.getResources().getDisplayMetrics().density;

        this.enabled = enabled;
        this.tintAlpha = tintAlpha;
        this.overlayColor = overlayColor;
        this.targetAlpha = targetAlpha;
        this.density = density;
    }
    public final int adjustColor(float elevation, int color) {
        if (!this.enabled) {
            return color;
        } else if (ColorUtils.setAlphaComponent(color, 255) == this.targetAlpha) {
            float density = this.density;
            // Elevation is divided by density to get dp. For example, density 2 and elevation 8
            // give 4 dp; log1p(4) ≈ 1.609, times 4.5 ≈ 7.24, plus 2 = 9.24, divided by 100 ≈
            // 0.092. The result is capped at 1. Zero or negative density or elevation gives 0,
            // which means no tint.
            float scaleFactor = density > 0.0f && elevation > 0.0f
                    ? Math.min(((float) Math.log1p((double) (elevation / density)) * 4.5f + 2.0f) / 100.0f, 1.0f)
                    : 0.0f;
            int alpha = Color.alpha(color);
            int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
            int tinted = MaterialColors.layer(opaqueColor, this.tintAlpha, scaleFactor);
            // The overlay is added only when some tint was applied and overlayColor is non-zero,
            // and 0 is the default when the attribute is missing.
            if (scaleFactor > 0.0f && this.overlayColor != 0) {
                int overlayBlended = ColorUtils.setAlphaComponent(this.overlayColor, AlphaAdjuster.blendSteps);
                tinted = ColorUtils.compositeColors(overlayBlended, tinted);
            }
            // Restores the alpha captured from the input, so a half-transparent input stays
            // half-transparent after tinting.
            return ColorUtils.setAlphaComponent(tinted, alpha);
        } else {
            return color;
        }
    }
}
