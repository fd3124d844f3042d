// Stand-in for a Compose merged lambda class (obfuscated B.H_2): kind 2 reads the State it holds.
package B

class H_2(private val state: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state as I.a1_2).getValue()
}
