// Stand-in for Compose material's RippleContainer (renamed app.overlay.OverlayContainer): its host maps and idle hosts.
package app.overlay

class OverlayContainer {
    /** RippleHostMap: node to host (i) and host to node (j). */
    @JvmField
    val hostMap = z.u_2(LinkedHashMap<OverlayHandle, ProjectRecord>(), LinkedHashMap<ProjectRecord, OverlayHandle>())

    /** unusedRippleHosts */
    @JvmField
    val idleViews: MutableList<ProjectRecord> = ArrayList()
}
