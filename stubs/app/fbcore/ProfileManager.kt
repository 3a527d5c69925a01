// Stand-in for the Facebook SDK's ProfileManager (Facebook sign-in is not available here).
package app.fbcore

class ProfileManager private constructor() {
    @Volatile
    var currentProfile: Any? = null
        private set

    fun setCurrentProfile(profile: Any?, broadcast: Boolean) {
        currentProfile = profile
    }

    companion object {
        private val instance = ProfileManager()

        @JvmStatic
        fun getInstance(): ProfileManager = instance
    }
}
