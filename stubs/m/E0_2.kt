// Stand-in for Compose animation's TweenSpec (obfuscated m.E0_2): duration and easing; bit 2 of the mask leaves the delay at 0.
package m

class E0_2(@JvmField val durationMillis: Int, @JvmField val easing: Any?, mask: Int)
