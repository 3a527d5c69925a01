package app.net

import Qc.b_2
import app.medal.MedalLoadCallback

/**
 * Success consumer of a request: hands the parsed value to target as (200, value, ""). Kind 12 is
 * the medal detail request (/medal/getOne), answered to its MedalLoadCallback.
 */
class SuccessHandler(private val kind: Int, private val target: Any?) : b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            12 -> (target as MedalLoadCallback).onResult(200, value, "")
            else -> throw IllegalStateException("SuccessHandler: unknown kind $kind")
        }
    }
}
