// Stand-in for a Jetpack Compose draw-scope holder (obfuscated G0.b_2); only made, never read.
package G0

class b_2
