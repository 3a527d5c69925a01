package app.room2

import androidx.camera.core.UseCase
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory

/** The use-case config of the metering session (EntranceEffectPlayer kind 0): a repeating metering stream. */
class MeteringConfig : UseCaseConfig<UseCase> {
    private val options: Config = MutableOptionsBundle.create().apply {
        insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.METERING_REPEATING)
    }

    override fun getConfig(): Config = options
}
