package app.gift2

import app.box.BoxInfo
import app.factory.ObjectFactory
import app.network.NetworkClient
import app.utils.CommonUtils
import com.nw.nawa.voice.database.entity.SplashDBEntity

/** The stored splash pictures (ObjectBox): saved through [putEntities], other work run on the store's thread. */
class Repository : CommonUtils() {
    override fun getEntityInfo(): BoxInfo<*> = NetworkClient.boxFor(SplashDBEntity::class)

    /** Runs [task] on the store's thread. */
    fun runTask(task: () -> Unit) {
        NetworkClient.boxStore.getStore().j.submit { task() }
    }

    companion object {
        @JvmStatic
        val instance: Repository by lazy { ObjectFactory(10).invoke() as Repository }
    }
}
