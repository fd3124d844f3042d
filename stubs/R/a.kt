// Stand-in for Jetpack Compose: the effect that updates a SaveableHolder (obfuscated name).
package R

class a(
    private val holder: b_2, private val saver: z.u_2, private val registry: j_2?, private val key: String,
    private val value: Any?, private val inputs: Array<Any?>,
) : () -> Unit {
    override fun invoke() {
        holder.saver = saver
        holder.registry = registry
        holder.key = key
        holder.k = value
        holder.l = inputs
    }
}
