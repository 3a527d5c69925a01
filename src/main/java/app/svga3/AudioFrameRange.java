/*
 * Copies an audio entity's start and end frames, turning a missing value into 0. The trim fields
 * start null and are not set here.
 */
package app.svga3;

import com.opensource.svgaplayer.proto.AudioEntity;

/**
 * <pre>
 *     desc   : 音频起始结束点
 * </pre>
 */

public final class AudioFrameRange {
    public final int startFrame;
    public final int endFrame;
    public Integer trimStart;
    public Integer trimEnd;

    public AudioFrameRange(AudioEntity entity) {
        this.startFrame = entity.startFrame != null ? entity.startFrame : 0;
        this.endFrame = entity.endFrame != null ? entity.endFrame : 0;
    }
}
