// Stand-in for Jetpack Navigation: NavViewModelStoreProvider (obfuscated name).
package p1

interface m_2
