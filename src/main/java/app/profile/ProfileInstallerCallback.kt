package app.profile

/** Told what the baseline profile installer did: a diagnostic, or the result of an install. */
interface ProfileInstallerCallback {
    fun onResult()

    fun onInstallResult(resultCode: Int, throwable: Any?)
}
