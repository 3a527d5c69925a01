package app.factory

/** The request result relay of the room calls: the same class as [ResultCallback] (callback, kind). */
typealias CallbackRelay = ResultCallback
