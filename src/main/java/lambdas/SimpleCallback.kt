package lambdas

import android.view.View

/** A click handler of a given [kind]; kind 8 is the one of a finished animation: a click does nothing. */
class SimpleCallback(private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? = Unit
}
