package app.svga3;

/** The resolved drawing style of one SVGA shape, kept on its ShapeContext. */
public final class ShapeStyleInfo {
}
