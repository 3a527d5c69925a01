package app.client

/** The certificates pinned per host; by default none. */
class CertificatePinner(@JvmField val pins: Map<String, List<String>>) {
    companion object {
        @JvmField
        val DEFAULT = CertificatePinner(emptyMap())
    }
}
