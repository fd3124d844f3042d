// Stand-in for Jetpack Compose: FontWeight (renamed) and the weight from which text counts as bold.
package font

class FontWeight(val weight: Int) {
    companion object {
        @JvmField
        val boldThreshold = FontWeight(600)
    }
}
