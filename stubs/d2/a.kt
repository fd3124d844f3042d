// Stub: kotlin.jvm.internal.markers.KMappedMarker (obfuscated d2.a), the stdlib's marker.
package d2

interface a : kotlin.jvm.internal.markers.KMappedMarker
