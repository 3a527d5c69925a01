package app.vap

/** What a deep link asked for before sign-in finished: a room to enter or a page to open. */
class LoginStore {
    companion object {
        /** The room a deep link asked to enter, 0 for none. */
        @JvmField var pendingRoomId: Int = 0

        /** The web page a deep link asked to open, "" for none. */
        @JvmField var pendingUrl: String = ""

        /** The key a start-up task is known by: its class's full name. */
        @JvmStatic fun getClassKey(type: Class<*>): String = type.name
    }
}
