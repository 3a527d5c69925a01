package app.adapter

import android.view.View

/** Runs [block] with the adapter, the row view and its position when a row is clicked. */
fun BaseBindingAdapter.onItemClick(block: (BaseBindingAdapter, View, Int) -> Unit): BaseBindingAdapter =
    setOnItemClickListener { adapter, view, position -> block(adapter, view, position) }

/** Runs [block] when the child view [id] of a row is clicked. */
fun BaseBindingAdapter.onItemChildClick(id: Int, block: (BaseBindingAdapter, View, Int) -> Unit): BaseBindingAdapter =
    addOnItemChildClickListener(id) { adapter, view, position -> block(adapter, view, position) }
