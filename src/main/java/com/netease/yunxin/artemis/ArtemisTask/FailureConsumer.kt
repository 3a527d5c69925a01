package com.netease.yunxin.artemis.ArtemisTask

import app.network.HttpManager

/** The error side of a request's stream (kind 3: POST /lottery/beanRank of the bean rank popup), handed to [callback] as a failure. */
class FailureConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.handleRequestError("/lottery/beanRank", value as Throwable?, callback)
    }
}
