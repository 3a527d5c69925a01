package settings

/** The Android runtime (see [Platform.current]). */
class AndroidPlatform : Platform()
