package adapterext

import app.adapter.BaseBindingAdapter
import app.request.setDelayedHandler

/** Reports row clicks of the adapter to the listener, ignoring a click repeated too soon. */
fun BaseBindingAdapter.setOnItemClick(listener: BaseBindingAdapter.OnItemClickListener) =
    setDelayedHandler(500L, listener)
