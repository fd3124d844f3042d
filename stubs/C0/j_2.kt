// Stand-in for Jetpack Compose: EmojiSupportMatch (obfuscated C0.j_2), a boxed Int.
package C0

class j_2(@JvmField val a: Int)
