package preview

/** A projected triangle: x, y of its three corners and its mean depth. */
class ProjectedTriangle(val points: FloatArray, val depth: Float)
