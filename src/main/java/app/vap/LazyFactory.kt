package app.vap

import app.util.pair.SafeLazy

/** Makes lazily made values: SafeLazy around an initializer. */
object LazyFactory {
    /** The SVIP id badge's address, from the last SVIP info (null when there is none). */
    @JvmField var sidUrl: String? = null

    @JvmStatic fun <T> create(initializer: () -> T): SafeLazy<T> = SafeLazy(initializer)
    @JvmStatic fun <T> lazy(initializer: () -> T): SafeLazy<T> = SafeLazy(initializer)
    @JvmStatic fun <T> lazyOf(initializer: () -> T): SafeLazy<T> = SafeLazy(initializer)
    @JvmStatic fun <T> createLazy(initializer: () -> T): SafeLazy<T> = SafeLazy(initializer)
    @JvmStatic fun <T> of(initializer: () -> T): SafeLazy<T> = SafeLazy(initializer)
    @JvmStatic fun <T> o(initializer: () -> T): SafeLazy<T> = SafeLazy(initializer)
    @JvmStatic fun <T> safeLazy(initializer: () -> T): SafeLazy<T> = SafeLazy(initializer)
    @JvmStatic fun <T> noOp(initializer: () -> T): SafeLazy<T> = SafeLazy(initializer)
}
