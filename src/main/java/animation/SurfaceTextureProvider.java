/*
 * Supplies a SurfaceTexture on request; the result may be null, so callers check it.
 */
package animation;

import android.graphics.SurfaceTexture;

import androidx.annotation.Nullable;

public interface SurfaceTextureProvider {
    @Nullable
    SurfaceTexture getSurfaceTexture();
}
