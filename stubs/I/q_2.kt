// Stand-in for Jetpack Compose: the composer (obfuscated name); the one composer object is of this class.
package I

class q_2 : Composer()
