package app.barcode;

/** Which Data Matrix symbol shapes an encoding may use: any, only square or only rectangular. */
public enum SymbolShape {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
