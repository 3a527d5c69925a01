package core

import hooks.HookFactory

/** The app's hook registry, made at startup from its factory. */
class HookRegistry(@JvmField val factory: HookFactory) {
    companion object {
        @JvmStatic
        @Volatile
        var instance: HookRegistry? = null
    }
}
