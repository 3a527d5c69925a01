package Q1

/**
 * A batch of values by key, under the compiled name that app.home.ActionDispatcher's batch
 * constructor takes: [a] holds the values.
 */
class u_2(@JvmField val a: Map<String, Any?>)
