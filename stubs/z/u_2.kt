// Stand-in for Jetpack Compose: Saver (obfuscated, merged class): its two fields.
package z

open class u_2(@JvmField var i: Any? = null, @JvmField var j: Any? = null)
