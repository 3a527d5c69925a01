/*
 * Holds the radius, shadow, colour and border settings for a rounded shadowed shape.
 */
package app.theme2;

import app.rank.RankItemFactory;

import android.graphics.Color;

public final class RoundedShadowStyle {
    public float radiusOverride;
    public int shadowOffsetX;
    public int shadowOffsetY;
    public int maxWidth = 0;
    public float defaultRadius = RankItemFactory.dpToPx(8.0f);
    /**
     * Field initializers run in order, so these two copy defaultRadius at construction. Changing
     * defaultRadius later does not update them.
     */
    public float radiusTopRight = defaultRadius;
    public float radiusBottomLeft = defaultRadius;
    public int shadowStartColor = Color.parseColor("#8C18171C");
    public int shadowEndColor = Color.parseColor("#8C6C6D72");
    public int shadowSpread = 0;
    public int borderColor = 0;
    public float dashWidth = 0.0f;

    /**
     * A positive radiusOverride wins. Otherwise the result is half of defaultRadius, so with the
     * initial values it is dpToPx(8) / 2.
     */
    public final float resolveRadius() {
        float f = this.radiusOverride;
        return f > 0.0f ? f : this.defaultRadius / 2.0f;
    }
}
