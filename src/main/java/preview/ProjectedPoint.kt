package preview

/** A vertex after the thumbnail's view rotation: screen x, screen y and depth toward the viewer. */
class ProjectedPoint(val x: Float, val y: Float, val depth: Float)
