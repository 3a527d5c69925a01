package app.settings

import app.features.FeatureFlags
import app.session.SessionConfig

/** The crash-report settings: when they expire, the session limits, the features and the upload pacing. */
data class SettingsData(
    val expiresAtMillis: Long,
    val sessionConfig: SessionConfig,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
