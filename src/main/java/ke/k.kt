package ke

import okio.ByteString

/** A run of bytes, under its compiled name; [a] holds them. */
class k(@JvmField val a: ByteString)
