// Stand-in for Compose foundation's IndicationInstance (obfuscated n.X_2), which the overlay nodes implement: drawIndication (e).
package n

interface X_2 {
    fun e(scope: t0.G_2)
}
