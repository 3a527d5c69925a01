package app.live

import androidx.lifecycle.MutableLiveData

/** A source of values that observers follow through [liveData]. */
class LiveDataSource {
    @JvmField
    val liveData = MutableLiveData<Any?>()
}
