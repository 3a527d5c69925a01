package app.error

import app.network.HttpManager

/**
 * Error side of a request's stream: the failure is reported under the request's path and handed
 * to [callback]. Kinds: 7 the new-user honor prize list (activity.honor.NewUserHonorTabAdapter),
 * 14 the medal list of app.medal.MedalSubTabBinder, whose path is given.
 */
class ErrorConsumer(@JvmField val kind: Int, @JvmField val path: String?, @JvmField val callback: Any?) : Qc.b_2<Any?> {

    constructor(kind: Int, callback: Any?) : this(kind, if (kind == 7) "/hd/activity/queryActPrizeList" else null, callback)

    override fun accept(value: Any?) {
        HttpManager.handleRequestError(path, value as Throwable, callback)
    }
}
