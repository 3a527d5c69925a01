package app.seen

/** The values set in one session, in the order they were set. */
class SeenStore {
    @JvmField
    val values = ArrayList<String>()
}
