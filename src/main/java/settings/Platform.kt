package settings

/** The runtime the app runs on: [AndroidPlatform] on an Android VM, a plain one elsewhere (a JVM test). */
open class Platform {
    companion object {
        @JvmStatic
        val current: Platform = if ("Dalvik" == System.getProperty("java.vm.name")) AndroidPlatform() else Platform()
    }
}
