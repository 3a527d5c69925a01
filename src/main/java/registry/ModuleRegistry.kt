package registry

import startup.StartupCostTimesUtils

/** The startup cost records of [StartupCostTimesUtils], as the task runner reads them. */
object ModuleRegistry {
    @JvmField
    val modules = StartupCostTimesUtils.costTimesMap

}
