package pb;

/** The style message a ShapeTransform refers to. */
public final class ShapeStyleData {
}
