// Stand-in for Jetpack Compose: MutableState (renamed).
package I;

public interface MutableState extends State {
    void setValue(Object value);
}
