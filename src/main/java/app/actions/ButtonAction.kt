package app.actions

import app.dispatch.SwitchAction

/**
 * The end of a sign-in request (ResultHandler kinds 14 and 15): the sign-in page drops its loading, as
 * app.action.LambdaDispatcher's kinds do: 4 the login page (third-party sign-in), 5 the phone login page.
 * It runs on a refusal, and once the signed-in user has loaded (app.egg.ActionCallback kind 5 then goes on).
 */
class ButtonAction(kind: Int, fragment: Any?) : SwitchAction(kind, fragment) {
    override fun invoke(): Any? = app.action.LambdaDispatcher(kind, first).invoke()
}
