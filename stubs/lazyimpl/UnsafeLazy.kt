// Stand-in for the kotlin stdlib's UnsafeLazyImpl (internal there): a Lazy with settable initializer and value slot.
package lazyimpl

open class UnsafeLazy<T> : Lazy<T> {
    var initializer: (() -> T)? = null
    var currentValue: Any? = Uninitialized.value

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (currentValue === Uninitialized.value) {
                currentValue = initializer!!()
                initializer = null
            }
            return currentValue as T
        }

    override fun isInitialized(): Boolean = currentValue !== Uninitialized.value
}
