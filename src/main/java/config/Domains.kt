package config

import storage.KvStorage

/** The back-end domains the app can use, and the one the user chose in the settings. */
object Domains {
    @JvmField
    val list: List<String> = listOf(
        "https://api.streamhub.example",
        "https://api.talkhub.example",
        "https://apiv2.streamhub.example"
    )

    /** The domain stored under DOMAIN_URL, else the first domain. */
    @JvmStatic
    fun userSelected(): String = KvStorage.getString("DOMAIN_URL", list[0]).ifEmpty { list[0] }
}
