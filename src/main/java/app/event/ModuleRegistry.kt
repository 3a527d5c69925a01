package app.event

import startup.StartupCostTimesUtils

/** The startup cost records of [StartupCostTimesUtils], as the task dispatcher reads them. */
object ModuleRegistry {
    @JvmField
    val modules = StartupCostTimesUtils.costTimesMap
}
