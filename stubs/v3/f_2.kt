package v3

import android.os.DeadObjectException

/**
 * Stand-in for the block-store restore-credential client under its compiled name. Play services are
 * absent here, so the client never connects and [t], which hands out the connected service, throws.
 */
@Suppress("ClassName")
open class f_2 {
    open fun t(): Any = throw DeadObjectException("Play services are not available")
}
