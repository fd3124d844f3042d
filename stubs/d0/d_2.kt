// Stand-in for Jetpack Compose: DrawScope (obfuscated d0.d_2), a Density.
package d0

interface d_2 : O0.b_2
