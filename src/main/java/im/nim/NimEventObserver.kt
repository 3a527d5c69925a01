package im.nim

/**
 * What AppInitFactory kinds 27, 28 and the rest make (kinds 1, 0 and 5); no other first-commit
 * code names it, so it holds only its kind.
 */
class NimEventObserver(@JvmField val kind: Int)
