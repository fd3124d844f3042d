// Stand-in for Jetpack Compose: State (renamed).
package I;

public interface State extends a1_2 {
}
