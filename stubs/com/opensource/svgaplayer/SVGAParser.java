// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer, not served): the callback of a
// parse.
package com.opensource.svgaplayer;

public class SVGAParser {
    /** Told the outcome of one parse. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
