package app.medal

import com.nw.nawa.voice.global.PayloadCheckSvgaPlay

/**
 * Two-argument callbacks under one class; the kind picks the work and [target] is what it acts
 * on. Kind 0 (target: MedalTabAdapterDelegate) gets the first and last visible rows of the medal
 * rank list and asks each of them that exists to check its SVGA animation, as the other rank lists
 * do.
 */
class IndexedCallback(val kind: Int, val target: Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = (target as MedalTabAdapterDelegate).adapter
                val start = p1 as Int
                val end = p2 as Int
                for (pos in start..end) {
                    if (adapter.items.size > pos) {
                        adapter.notifyItemChanged(pos, PayloadCheckSvgaPlay())
                    }
                }
            }
            else -> throw IllegalArgumentException("IndexedCallback kind $kind")
        }
        return Unit
    }
}
