// Stand-in for Jetpack Compose: State (obfuscated name), read through getValue().
package I;

public interface a1_2 {
    Object getValue();
}
