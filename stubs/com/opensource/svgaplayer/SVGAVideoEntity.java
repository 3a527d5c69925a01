// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer, not served): a parsed
// animation; the stand-in parser never produces frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
