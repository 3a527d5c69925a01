@file:JvmName("Toasts")

package app.util2

import app.util.ToastUtils

/** Shows this text as a toast. */
fun String.show() = ToastUtils.show(this)

/** Shows this string resource as a toast. */
fun Int.show() = ToastUtils.show(this)
