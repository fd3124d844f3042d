// Stand-in for Jetpack Compose: Alignment (named values only).
package androidx.compose.ui

interface Alignment {
    interface Horizontal

    interface Vertical

    /**
     * Each value here is at once an Alignment, a Horizontal and a Vertical, and none has an align
     * method, unlike Compose's BiasAlignment values.
     */
    private class Named(val name: String) : Alignment, Horizontal, Vertical {
        override fun toString() = name
    }

    companion object {
        val TopStart: Alignment = Named("TopStart")
        val TopCenter: Alignment = Named("TopCenter")
        val TopEnd: Alignment = Named("TopEnd")
        val Center: Alignment = Named("Center")
        val CenterEnd: Alignment = Named("CenterEnd")
        val BottomCenter: Alignment = Named("BottomCenter")
        val Start: Horizontal = Named("Start")
        val End: Horizontal = Named("End")
        val CenterHorizontally: Horizontal = Named("CenterHorizontally")
        val CenterVertically: Vertical = Named("CenterVertically")
    }
}
