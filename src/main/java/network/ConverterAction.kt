package network

/** One of ResponseConverters' task constants, told apart by [kind] (0 to 4, in their declaration order). */
class ConverterAction(@JvmField val kind: Int)
