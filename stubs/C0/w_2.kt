// Stand-in for Jetpack Compose: PlatformParagraphStyle (obfuscated C0.w_2): its emoji support match.
package C0

class w_2(@JvmField val b: Int)
