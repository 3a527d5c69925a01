package app.time

/** The log of a floating-window setup (FxConfig.logger()), as the permission clean-up takes it. */
typealias TimeProvider = logging.TimeProvider
