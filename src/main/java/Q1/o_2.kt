package Q1

/** A wait of [a] milliseconds, under the compiled name app.factory.DispatchCallback's kind 14 takes. */
@Suppress("ClassName")
class o_2(@JvmField val a: Long)
