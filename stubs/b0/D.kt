// Stand-in for Jetpack Compose: a linear gradient Brush (a plain value; nothing is drawn).
package b0

class D(val colors: List<u_2>, val start: Long, val end: Long, val tileMode: Int)
