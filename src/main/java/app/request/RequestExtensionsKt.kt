package app.request

import app.adapter.BaseBindingAdapter

/**
 * The adapter click helpers of AdapterHandlers.kt, under the class name that the callers import
 * (static calls with the adapter first).
 */
object RequestExtensionsKt {
    @JvmStatic
    fun setDefaultHandler(adapter: BaseBindingAdapter, listener: BaseBindingAdapter.OnItemClickListener?) =
        adapter.setDefaultHandler(listener)

    @JvmStatic
    fun setOnItemClick(adapter: BaseBindingAdapter, listener: BaseBindingAdapter.OnItemClickListener?) =
        adapter.setDefaultHandler(listener)

    @JvmStatic
    fun setDelayedHandler(adapter: BaseBindingAdapter, interval: Long, listener: BaseBindingAdapter.OnItemClickListener) =
        adapter.setDelayedHandler(interval, listener)

    @JvmStatic
    fun setRetryHandler(adapter: BaseBindingAdapter, id: Int, listener: BaseBindingAdapter.OnItemChildClickListener) =
        adapter.setRetryHandler(id, listener)

    @JvmStatic
    fun setOnItemChildClick(adapter: BaseBindingAdapter, id: Int, listener: BaseBindingAdapter.OnItemChildClickListener) =
        adapter.setRetryHandler(id, listener)
}
