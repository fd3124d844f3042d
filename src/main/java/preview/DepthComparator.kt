package preview

/** Far triangles first (painter's order): ascending depth. */
class DepthComparator : Comparator<ProjectedTriangle> {
    override fun compare(a: ProjectedTriangle, b: ProjectedTriangle): Int = a.depth.compareTo(b.depth)
}
