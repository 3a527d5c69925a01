package app.barcode;

/**
 * One Data Matrix (ECC 200) symbol size: its shape and how many data codewords it holds. The sizes
 * are those of ISO/IEC 16022, smallest first.
 */
public final class SymbolInfo {
    private static final SymbolInfo[] SYMBOLS = {
            new SymbolInfo(false, 10, 10, 3), new SymbolInfo(false, 12, 12, 5),
            new SymbolInfo(true, 8, 18, 5), new SymbolInfo(false, 14, 14, 8),
            new SymbolInfo(true, 8, 32, 10), new SymbolInfo(false, 16, 16, 12),
            new SymbolInfo(true, 12, 26, 16), new SymbolInfo(false, 18, 18, 18),
            new SymbolInfo(false, 20, 20, 22), new SymbolInfo(true, 12, 36, 22),
            new SymbolInfo(false, 22, 22, 30), new SymbolInfo(true, 16, 36, 32),
            new SymbolInfo(false, 24, 24, 36), new SymbolInfo(false, 26, 26, 44),
            new SymbolInfo(true, 16, 48, 49), new SymbolInfo(false, 32, 32, 62),
            new SymbolInfo(false, 36, 36, 86), new SymbolInfo(false, 40, 40, 114),
            new SymbolInfo(false, 44, 44, 144), new SymbolInfo(false, 48, 48, 174),
            new SymbolInfo(false, 52, 52, 204), new SymbolInfo(false, 64, 64, 280),
            new SymbolInfo(false, 72, 72, 368), new SymbolInfo(false, 80, 80, 456),
            new SymbolInfo(false, 88, 88, 576), new SymbolInfo(false, 96, 96, 696),
            new SymbolInfo(false, 104, 104, 816), new SymbolInfo(false, 120, 120, 1050),
            new SymbolInfo(false, 132, 132, 1304), new SymbolInfo(false, 144, 144, 1558),
    };

    public final boolean rectangular;
    public final int rows;
    public final int columns;
    /** The data codewords the symbol holds. */
    public final int capacity;

    private SymbolInfo(boolean rectangular, int rows, int columns, int capacity) {
        this.rectangular = rectangular;
        this.rows = rows;
        this.columns = columns;
        this.capacity = capacity;
    }

    /**
     * The smallest symbol of the allowed [shape] that holds [dataCodewords]; throws when none is
     * large enough.
     */
    public static SymbolInfo lookup(int dataCodewords, SymbolShape shape) {
        for (SymbolInfo symbol : SYMBOLS) {
            if (shape == SymbolShape.FORCE_SQUARE && symbol.rectangular) continue;
            if (shape == SymbolShape.FORCE_RECTANGLE && !symbol.rectangular) continue;
            if (dataCodewords <= symbol.capacity) return symbol;
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
    }
}
