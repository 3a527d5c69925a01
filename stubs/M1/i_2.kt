// Stand-in for a Google datatransport internal under its compiled name (M1.i_2; datatransport is
// not available here): the object built from a part [a] and the event store's schema [b]; it
// sends nothing.
package M1

@Suppress("ClassName")
class i_2(@JvmField val a: w3.h_2, @JvmField val b: P8.c_2)
