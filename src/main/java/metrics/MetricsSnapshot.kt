package metrics

/** The drop counters read at once: per log source, each reason and how many events it dropped. */
class MetricsSnapshot(@JvmField val droppedBySource: Map<String?, List<Pair<DropReason, Long>>>, @JvmField val appNamespace: Any?) {
    companion object {
        const val MODE = 0
    }
}
