// Stand-in for Compose text's SegmentFinder (renamed app.text.segments.SegmentIterator).
package app.text.segments

interface SegmentIterator {
    fun followingEnd(offset: Int): Int
    fun followingStart(offset: Int): Int
    fun precedingEnd(offset: Int): Int
    fun precedingStart(offset: Int): Int
}
