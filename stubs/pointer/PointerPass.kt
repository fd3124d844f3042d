// Stand-in for Jetpack Compose: PointerEventPass (renamed pointer.PointerPass).
package pointer

enum class PointerPass { Initial, Main, Final }
