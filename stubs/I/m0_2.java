// Stand-in for Jetpack Compose: SnapshotMutableState (obfuscated name).
package I;

public interface m0_2 extends e0_2 {
}
