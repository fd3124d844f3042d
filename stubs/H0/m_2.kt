// Stand-in for Jetpack Compose: GenericFontFamily (obfuscated H0.m_2): its family name.
package H0

class m_2(val name: String)
