package app.game

import app.util4.LinearBarcodeWriter
import com.nw.nawa.voice.business.room.game.entity.BSConfigEntity

/** The config of the BS game page, cached when the game is launched. */
object BSConfigManager {
    @JvmStatic
    fun getCachedConfig(): BSConfigEntity? = LinearBarcodeWriter.cachedConfig
}
