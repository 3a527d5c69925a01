package app.api;

import android.graphics.RenderNode;

/** The RenderNode calls of the blur (API 29 and up), kept apart from their callers. */
public final class RenderNodeHelper {
    private RenderNodeHelper() {
    }

    public static RenderNode createRenderNode() {
        return new RenderNode("BlurViewNode");
    }

    /** Places the node at the origin with the given size. */
    public static void setPosition(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }
}
