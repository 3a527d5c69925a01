package H5

/** Hints a barcode writer takes; [MARGIN] is the quiet zone around the code, in modules. */
enum class EncodeHintType {
    MARGIN,
}
