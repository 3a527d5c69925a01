package app.gift2

import app.box.BoxInfo
import app.factory.ObjectFactory
import app.network.NetworkClient
import app.objectbox.GetAllResultCallback
import app.objectbox.QueryCallable
import app.util.pair.LazyHolder
import app.util.pair.SafeLazy
import app.utils.CommonUtils
import callback.ResultCallback

/**
 * The stored countries (ObjectBox, CountryDBEntity): the store is made once (ObjectFactory kind 2)
 * and its box on first use (kind 3); queries run on the store's thread (QueryCallable).
 */
class GiftConfigStore : CommonUtils() {
    /** The box of the stored countries, opened on first use. */
    @JvmField
    val boxLazy: Lazy<BoxInfo<*>> = lazy { ObjectFactory(3).invoke() as BoxInfo<*> }

    fun getBox(): BoxInfo<*> = boxLazy.value

    override fun getEntityInfo(): BoxInfo<*> = getBox()

    /** Hands [callback] the stored country whose key is [key] (a country code), or null. */
    fun fetchSvgaElements(key: String, callback: ResultCallback) {
        NetworkClient.boxStore.getStore().o(QueryCallable(this, key, 0), GetAllResultCallback(callback, 0))
    }

    /** Hands [callback] the stored countries whose code is [code] (see fetchSvgaElements). */
    fun loadCountries(code: String, callback: (Any?) -> Any?) = fetchSvgaElements(code, ResultCallback(callback))

    companion object {
        private val holder = SafeLazy { ObjectFactory(2).invoke() as GiftConfigStore }

        /** The one store, made on first read. */
        @JvmField
        val lazyInstance: LazyHolder = holder

        @JvmStatic
        val instance: GiftConfigStore
            get() = holder.value

        /** The one store. */
        @JvmStatic
        fun getGiftManager(): GiftConfigStore = holder.value
    }
}
