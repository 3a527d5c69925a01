package app.entry

import app.callback.CallbackInterface

/**
 * The answer (code, share text, message) of the room's share data asked for from [dialog]: kind 0
 * copies the text, kind 1 shares it through WhatsApp (both as ShareCallback does).
 */
class EntryAction(private val dialog: RoomShareDialog, private val kind: Int) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? = ShareCallback(dialog, kind).invoke(code, data, msg)
}
