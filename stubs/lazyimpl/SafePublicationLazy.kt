// Stand-in for the kotlin stdlib's SafePublicationLazyImpl (internal there): as UnsafeLazy, computed under a lock.
package lazyimpl

class SafePublicationLazy<T> : UnsafeLazy<T>() {
    override val value: T
        get() = synchronized(this) { super.value }
}
