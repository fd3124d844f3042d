// Stand-in for Jetpack Compose: PlatformTextStyle (obfuscated C0.y_2): its paragraph part.
package C0

class y_2(@JvmField val b: w_2?)
