package app.text;

import r2.n_2;

/**
 * The static block runs in order: Dispatchers is initialized before defaultColors is assigned.
 */
public abstract class AppDefaults {
    public static final n2.d_2 defaultColors;

    static {
        // The value is unused; reading it initializes its class.
        kotlin.coroutines.CoroutineContext.Element contextElement = kotlinx.coroutines.Dispatchers.getDefault();
        defaultColors = n_2.a;
    }
}
