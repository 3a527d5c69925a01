package app.svga2;

/**
 * A parsed SVGA animation as the app hands it to its views. SVGA files are not decoded here (the
 * player library is not available), so a result carries only the source it was read from.
 */
public final class SvgaResult {
    public final String source;

    public SvgaResult(String source) {
        this.source = source;
    }
}
