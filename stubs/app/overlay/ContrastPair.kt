// Stand-in for Compose material's RippleAlpha (renamed app.overlay.ContrastPair): the pressed alpha.
package app.overlay

class ContrastPair(@JvmField val intensity: Float)
