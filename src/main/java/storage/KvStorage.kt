package storage

import com.tencent.mmkv.MMKV

/** The app's key-value settings, kept in the default MMKV store. */
object KvStorage {

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = MMKV.defaultMMKV().decodeString(key, defaultValue) ?: defaultValue

    /** Stores [value] under [key] (value first, as the callers pass it). */
    @JvmStatic
    fun putString(value: String?, key: String) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
