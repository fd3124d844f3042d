// Stand-in for Jetpack Compose: ResolvedTextDirection (renamed textdirection.ResolvedDirection).
package textdirection

enum class ResolvedDirection { Ltr, Rtl }
