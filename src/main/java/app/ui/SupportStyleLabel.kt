/*
 * Maps support style options to display labels, showing anything except "normal" as Tree.
 */
package app.ui

internal class SupportStyleLabel : (String) -> String {
    override fun invoke(option: String): String {
        return if (option == "normal") "Normal" else "Tree"
    }

    companion object {
        val INSTANCE: SupportStyleLabel = SupportStyleLabel()
    }
}
