// Stand-in for Compose foundation's OffsetProvider (renamed selection.OffsetProvider).
package selection

interface OffsetProvider {
    fun provide(): Long
}
