// Stand-in for Jetpack Compose: CompositionLocalConsumerModifierNode (obfuscated t0.v_2), a marker.
package t0

interface v_2
