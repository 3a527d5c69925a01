package B

/** Where a zip file's central directory lies, as its end-of-central-directory record gives it. */
class ZipEndRecord {
    @JvmField var centralDirSize: Long = 0L
    @JvmField var centralDirOffset: Long = 0L
}
