// Stand-in for Jetpack Compose: ParagraphInfo (obfuscated C0.r_2): its paragraph.
package C0

class r_2(@JvmField val a: Paragraph)
