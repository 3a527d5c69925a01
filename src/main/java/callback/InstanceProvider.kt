package callback

import db.ListController

/**
 * Makes a fresh instance each time it is called; [kind] 7: the tracker of the rows a search page
 * shows (a [ListController]).
 */
class InstanceProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        7 -> ListController()
        else -> throw IllegalArgumentException("InstanceProvider kind $kind")
    }
}
