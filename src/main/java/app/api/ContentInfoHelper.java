package app.api;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

/** The RenderEffect calls of the blur (API 31 and up), kept apart from their callers. */
public final class ContentInfoHelper {
    private ContentInfoHelper() {
    }

    /** A blur of the given radii; the edges mirror the content. */
    public static RenderEffect createBlurEffect(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.MIRROR);
    }

    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }
}
