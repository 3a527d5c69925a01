/*
 * Plain holder for one animation's settings: format version, frame count and rate, frame and video
 * sizes, orientation, a mix flag, RGB and alpha PointRects, a default-config flag and a JSON
 * object. All fields are public and mutable, and nothing checks their values.
 */
package animation;

import org.json.JSONObject;

public final class AnimConfig {
    /**
     * The json field is left out of this text.
     */
    @Override
    public final String toString() {
        return "AnimConfig(version=" + this.version + ", totalFrames=" + this.totalFrames + ", width=" + this.width + ", height=" + this.height + ", videoWidth=" + this.videoWidth + ", videoHeight=" + this.videoHeight + ", orien=" + this.orien + ", fps=" + this.fps + ", isMix=" + this.isMix + ", alphaPointRect=" + this.alphaPointRect + ", rgbPointRect=" + this.rgbPointRect + ", isDefaultConfig=" + this.isDefaultConfig + ')';
    }
    public int version;
    public JSONObject json;
    public boolean isDefaultConfig;
    public int videoWidth;
    public int videoHeight;
    public int totalFrames;
    public int fps;
    public int orien;
    public int width;
    public int height;
    public boolean isMix;
    public PointRect rgbPointRect;
    public PointRect alphaPointRect;
}
