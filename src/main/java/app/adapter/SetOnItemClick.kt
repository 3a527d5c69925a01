package app.adapter

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/** Tells [listener] which row of the list was tapped (the adapter, the row's view and its position). */
fun <T : Any> BaseQuickAdapter<T, *>.setOnItemClick(listener: (BaseQuickAdapter<T, *>, View, Int) -> Unit): BaseQuickAdapter<T, *> =
    setOnItemClickListener { adapter, view, position -> listener(adapter, view, position) }
