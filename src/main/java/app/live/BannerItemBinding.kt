package app.live

import androidx.lifecycle.MutableLiveData

/** Holds a LiveData whose observer is swapped on the main thread (DispatchRunnable type 0). */
open class BannerItemBinding(@JvmField val liveData: MutableLiveData<*>)
