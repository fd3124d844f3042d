// Stub: kotlin.ranges.ClosedFloatRange (renamed bounds.FloatBounds), a float range read through start and end; hands on to the stdlib's range.
package bounds

class FloatBounds(private val range: ClosedFloatingPointRange<Float>) : ClosedFloatingPointRange<Float> by range {
    val end: Float get() = range.endInclusive
}
