/*
 * Holds per-shape drawing state (style, matrix, path, alpha and a properties map) and decides how
 * to scale color components.
 */
package app.svga3;

import android.graphics.Matrix;
import android.graphics.Path;

import com.opensource.svgaplayer.proto.ShapeEntity;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * 图形样式信息
 */
public final class ShapeContext {
    public HashMap properties;
    public ShapeStyleInfo style;
    public Matrix matrix;
    public Path path;
    public int alpha;

    // Components all within 0..1 need scaling to 0..255
    public static float colorScaleFromJson(JSONArray jSONArray) {
        // A missing index reads as NaN from optDouble, and NaN <= 1.0 is false, so an incomplete
        // array gives scale 1. Alpha is not checked.
        return (jSONArray.optDouble(0) <= 1.0d && jSONArray.optDouble(1) <= 1.0d && jSONArray.optDouble(2) <= 1.0d) ? 255.0f : 1.0f;
    }

    /**
     * Same rule for proto colors, with a null channel read as 0. For example, (0.5, 0.2, 1.0)
     * gives 255, so 0.5 maps near 128; (128, 0, 0) gives 1, and the values pass unchanged.
     */
    public static float colorScale(ShapeEntity.ShapeStyle.RGBAColor rgbaColor) {
        Float f = rgbaColor.r;
        float floatValue = f != null ? f : 0.0f;
        Float g = rgbaColor.g;
        Float b = rgbaColor.b;
        return (floatValue <= 1.0f && (g != null ? g : 0.0f) <= 1.0f && (b != null ? b : 0.0f) <= 1.0f) ? 255.0f : 1.0f;
    }
}
