// Stub: the kotlin stdlib's SynchronizedLazyImpl, hands on to lazy(initializer).
package lazyimpl

class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
