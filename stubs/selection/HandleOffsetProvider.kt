// Stand-in for Compose foundation's handle offset provider (renamed selection.HandleOffsetProvider): the handle's position.
package selection

class HandleOffsetProvider(private val manager: TextFieldSelectionManager, private val isStartHandle: Boolean) : OffsetProvider {
    override fun provide(): Long = manager.handlePosition(isStartHandle)
}
