package ud

/**
 * An element of the arrays that DispatchLambda's default kind fills in order (the project's class
 * under the compiled name its caller imports).
 */
interface i_2
