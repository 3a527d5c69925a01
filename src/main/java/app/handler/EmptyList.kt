package app.handler

import config.Domains

/** The back-end addresses: the ones the app knows, the default one, and the one in use. */
object EmptyList {
    /** The back-end domains the app can use. */
    @JvmField val items: List<String> = Domains.list

    /** The address used when none was chosen: the first domain. */
    @JvmStatic fun getDefault(): String = Domains.list[0]

}
