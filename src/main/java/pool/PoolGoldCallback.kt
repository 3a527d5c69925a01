package pool

import app.binding.RankItemBinding2
import app.ui.listener.MultiLambda1
import gift.GiftController

/**
 * One-argument results of the gift board's requests, joined to MultiLambda1 by kind. Kind 9
 * ([captured] is the board's GiftController): the lucky pool's gold (a Long) is shown on the
 * lucky pool row.
 */
class PoolGoldCallback(kind: Int, captured: Any?) : MultiLambda1(kind, captured) {
    override fun invoke(value: Any?): Any? = when (kind) {
        9 -> {
            val row = (captured as GiftController).api.rankItemBinding as RankItemBinding2
            row.idText.text = (value as Long).toString()
            Unit
        }
        else -> super.invoke(value)
    }
}
