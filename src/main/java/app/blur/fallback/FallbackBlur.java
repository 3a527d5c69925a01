package app.blur.fallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * The blur for canvases without hardware acceleration: a box blur run on the bitmap's pixels in
 * place (a horizontal then a vertical pass), drawn with a filtering paint.
 */
public final class FallbackBlur {
    public final Context context;
    public final Object paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FallbackBlur(Context context) {
        this.context = context;
    }

    /** Blurs bitmap in place; a radius under 1 leaves it as it is. */
    public Bitmap blur(Bitmap bitmap, float radius) {
        int r = (int) radius;
        if (r < 1 || !bitmap.isMutable()) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        boxPass(pixels, out, w, h, r, true);
        boxPass(out, pixels, w, h, r, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Frees what the blur holds; this pixel blur holds nothing between calls. */
    public void destroy() {
    }

    /** Averages each pixel with its neighbours up to r away along rows (or columns). */
    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
