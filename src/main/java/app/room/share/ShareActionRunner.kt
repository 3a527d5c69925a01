package app.room.share

/** Runs the share screen's action of [supplier] (kind 0: once every pick has been sent). */
class ShareActionRunner(private val supplier: ShareActionSupplier, private val kind: Int) : Runnable {
    override fun run() {
        supplier.invoke()
    }
}
