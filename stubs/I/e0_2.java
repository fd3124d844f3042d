// Stand-in for Jetpack Compose: MutableState (obfuscated name).
package I;

public interface e0_2 extends MutableState {
}
