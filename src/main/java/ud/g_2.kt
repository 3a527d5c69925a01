package ud

/** A value that DispatchLambda's default kind stores into an array of [i_2] (compiled name as imported). */
interface g_2 : i_2
