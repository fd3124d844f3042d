// Stand-in for Jetpack Compose: LayoutDirection (obfuscated O0.k_2).
package O0

enum class k_2 { Ltr, Rtl }
