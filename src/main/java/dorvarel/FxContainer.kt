package dorvarel

/**
 * The settings of a floating window's container (FxConfig.fxContainer), such as its show and hide
 * animations; a configuration that has some extends this.
 */
open class FxContainer
