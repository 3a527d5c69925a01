// Stand-in for SVGAPlayer's protobuf message AudioEntity (com.opensource.svgaplayer.proto, not
// served): an audio clip of an SVGA animation and the frames it plays over.
package com.opensource.svgaplayer.proto;

public final class AudioEntity {
    public String audioKey;
    public Integer startFrame;
    public Integer endFrame;
    public Integer startTime;
    public Integer totalTime;
}
