// Stand-in for Jetpack Compose: Paragraph (its compiled name is never spelt out by the code): paint (g) and height (b).
package C0

interface Paragraph {
    fun g(canvas: b0.r_2, brush: b0.p_2, alpha: Float, shadow: b0.O_2?, decoration: N0.j_2?, drawStyle: d0.e_2?, blendMode: Int)

    fun b(): Float
}
