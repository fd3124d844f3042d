// Stand-in for Jetpack Compose: TextStyle (renamed textlayout.TextStyle); hands on to the compiled-form stand-in C0.K_2.
package textlayout

typealias TextStyle = C0.K_2
