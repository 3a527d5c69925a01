// Stand-in for SVGAPlayer's protobuf message ShapeEntity (com.opensource.svgaplayer.proto, not
// served): one vector shape of an SVGA frame, with the fields and enums the app reads.
package com.opensource.svgaplayer.proto;

public final class ShapeEntity {
    public enum ShapeType {
        SHAPE, RECT, ELLIPSE, KEEP
    }

    public ShapeType type;
    public ShapeStyle styles;

    /** Fill, stroke and line settings of a shape. */
    public static final class ShapeStyle {
        public enum LineCap {
            LineCap_BUTT, LineCap_ROUND, LineCap_SQUARE
        }

        public enum LineJoin {
            LineJoin_MITER, LineJoin_ROUND, LineJoin_BEVEL
        }

        public RGBAColor fill;
        public RGBAColor stroke;
        public Float strokeWidth;
        public LineCap lineCap;
        public LineJoin lineJoin;
        public Float miterLimit;

        /** A colour with components in 0..1 or 0..255. */
        public static final class RGBAColor {
            public Float r;
            public Float g;
            public Float b;
            public Float a;
        }
    }
}
