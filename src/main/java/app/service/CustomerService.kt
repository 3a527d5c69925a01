package app.service

import app.config.ConfigHolder
import com.nw.nawa.voice.business.main.entity.ConfigEntity

/** The app's customer service account. */
object CustomerService {
    /**
     * The uid of the customer service account: the first official account of the server config
     * that is not the system notice account; 0 when there is none.
     */
    @JvmStatic
    fun getServiceUid(): Int =
        ConfigHolder.config?.sysMsgUserList?.firstOrNull { it.noticeType != ConfigEntity.TYPE_SYSTEM }?.uid ?: 0
}
