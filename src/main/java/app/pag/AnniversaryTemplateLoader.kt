package app.pag

import androidx.lifecycle.LifecycleOwner
import app.network.HttpManager
import com.nw.nawa.voice.business.main.entity.AnniversaryResEntity

/**
 * Loads the anniversary event's resources (/config/getActivityTemplate) when a socket event names
 * an event whose resources are not held yet: FighterResponseHandler (kind 1) stores them in
 * ConfigHolder and fetches their pictures and animations.
 */
object AnniversaryTemplateLoader {
    @JvmStatic
    fun refresh(owner: LifecycleOwner) {
        val handler = FighterResponseHandler(owner, 1)
        HttpManager.request(false, "/config/getActivityTemplate", emptyMap(), AnniversaryResEntity::class.java) { code, data, msg ->
            handler(code, data, msg)
        }
    }
}
