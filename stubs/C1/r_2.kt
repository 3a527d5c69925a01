// Stand-in for a Google datatransport internal under its compiled name (C1.r_2; datatransport is
// not available here): the parts an event store is built from, [d] and its schema [b].
package C1

@Suppress("ClassName")
class r_2(@JvmField val d: Any?, @JvmField val b: Any?)
