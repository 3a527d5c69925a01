package z

/** A capture request in process; [a] is its id. */
class k(@JvmField val a: Int)
