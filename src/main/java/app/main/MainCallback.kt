package app.main

import callback.Callback

/**
 * Follow-ups on the main page: kind 3 runs the daily sign check once the version dialog has
 * closed; kind 5 hides the loading once every anniversary share has been sent.
 */
class MainCallback(private val fragment: MainFragment, private val kind: Int) : Callback {
    override fun invoke(): Any {
        when (kind) {
            3 -> fragment.homeFragment?.checkUserSign()
            else -> fragment.dismissLoading()
        }
        return Unit
    }
}
