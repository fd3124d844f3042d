// Stand-in for Jetpack Navigation: PopUpToBuilder (obfuscated name).
package p1

class G_2 {
    /** inclusive */
    var a: Boolean = false
}
