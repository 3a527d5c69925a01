// Stand-in for a Google datatransport internal under its compiled name (w3.h_2; datatransport is
// not available here): a part an event store is built from. Nothing calls a member of it.
package w3

@Suppress("ClassName")
interface h_2
