package app.task

import androidx.lifecycle.Observer

/** Observes a LiveData with no lifecycle owner (observeForever) until it is removed. */
fun interface LiveDataObserver : Observer<Any?>
