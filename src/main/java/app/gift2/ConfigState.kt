package app.gift2

import app.box.BoxInfo
import app.factory.ObjectFactory
import app.luckywheel.ActionTask
import app.util.pair.LazyHolder
import app.util.pair.SafeLazy
import app.utils.CommonUtils
import callback.Callback
import callback.ResultCallback

/**
 * The songs the user added to the music list (ObjectBox, MusicDBEntity): the store is made once
 * (ObjectFactory kind 6), its box from kind 7.
 */
class ConfigState : CommonUtils() {
    override fun getEntityInfo(): BoxInfo<*> = ObjectFactory(7).invoke() as BoxInfo<*>

    /** Hands [callback] every stored song. */
    fun register(callback: (Any?) -> Any?) = subscribeEntities(ResultCallback { callback(it) })

    /** Stores [songs], then runs [onDone]. */
    @JvmName("insertAll")
    internal fun insertAll(songs: List<*>, onDone: ActionTask?) = putEntities(songs, onDone)

    /** Removes [songs] from the store (the music list's delete button), then runs [onDone]. */
    @JvmName("addMusic")
    internal fun addMusic(songs: List<*>, onDone: ActionTask?) = removeEntities(ArrayList(songs), onDone?.let { task -> Callback { task() } })

    companion object {
        private val holder = SafeLazy { ObjectFactory(6).invoke() as ConfigState }

        /** The one store, made on first read. */
        @JvmField
        val instanceLazy: Lazy<ConfigState> = holder

        @JvmField
        val lazyInstance: LazyHolder = holder

        @JvmStatic
        val instance: ConfigState
            get() = holder.value
    }
}
