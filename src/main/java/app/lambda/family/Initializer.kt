package app.lambda.family

import app.network.RankMemberAdapter

/** Makes a family page's shared object on first use. Kind 15: the member rank adapter. */
class Initializer(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        15 -> RankMemberAdapter()
        else -> throw IllegalStateException("Initializer: no kind $kind")
    }
}
