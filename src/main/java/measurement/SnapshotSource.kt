package measurement

/** Where a measurement snapshot's bytes come from. */
class SnapshotSource(@JvmField val data: ByteArray?)
