package A

/** Small helpers under the compiled name their callers use: two texts joined, a barcode format's name. */
@Suppress("ClassName")
object e_2 {
    /** The two texts joined. */
    @JvmStatic
    fun g(first: String?, second: String?): String = "$first$second"

    /** The name of barcode format [format] (1 AZTEC ... 17 UPC_EAN_EXTENSION), null past the list. */
    @JvmStatic
    fun s(format: Int): String? = listOf(
        "AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13", "ITF",
        "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION",
    ).getOrNull(format - 1)
}
