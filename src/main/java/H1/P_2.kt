package H1

import app.util.ToastUtils

/** Toasts under their compiled names; each hands on to ToastUtils. */
object P_2 {
    @JvmStatic fun b(text: CharSequence?) = ToastUtils.show(text)
    @JvmStatic fun c(stringRes: Int) = ToastUtils.show(stringRes)
    @JvmStatic fun e(text: CharSequence?) = ToastUtils.show(text)
}
