package app.room2

import androidx.lifecycle.MutableLiveData

/** A live value that a bus event is copied into (app.room.expandbean.EventObserver kind 5). */
class LiveValue : MutableLiveData<Any?>()
