package app.rx

/** An observer made of two consumers: each value of a stream goes to [onNext], its failure to [onError]. */
class Subscription(@JvmField val onNext: Qc.b_2<Any?>, @JvmField val onError: Qc.b_2<Any?>)
