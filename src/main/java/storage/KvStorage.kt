package storage

import com.tencent.mmkv.MMKV

/** The app's key-value settings, kept in the default MMKV store. */
object KvStorage {
    @JvmStatic
    fun mmkv(): MMKV = MMKV.defaultMMKV()

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = mmkv().decodeString(key, defaultValue) ?: defaultValue

    /** Stores [value] under [key] (value first, as the callers pass it). */
    @JvmStatic
    fun putString(value: String?, key: String) {
        mmkv().encode(key, value)
    }
}
