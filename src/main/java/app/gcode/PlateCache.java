/*
 * Holds caches of preview data keyed by Integer: one map of PreviewSegments and nine maps of float
 * arrays, plus the last width and height recorded. The two dimensions start at Integer.MIN_VALUE.
 * clearCaches empties all ten maps and sets both dimensions back to that value, which returns the
 * object to its freshly constructed state.
 */
package app.gcode;

import java.util.HashMap;

public final class PlateCache {
    public int lastWidth = Integer.MIN_VALUE;
    public int lastHeight = Integer.MIN_VALUE;
    public final HashMap<Integer, PreviewSegments> shapeCache = new HashMap<>();
    public final HashMap<Integer, float[]> boundsCache = new HashMap<>();
    public final HashMap<Integer, float[]> rotationCache = new HashMap<>();
    public final HashMap<Integer, float[]> scaleCache = new HashMap<>();
    public final HashMap<Integer, float[]> offsetCache = new HashMap<>();
    public final HashMap<Integer, float[]> colorCache = new HashMap<>();
    public final HashMap<Integer, float[]> sizeCache = new HashMap<>();
    public final HashMap<Integer, float[]> textCache = new HashMap<>();
    public final HashMap<Integer, float[]> meshCache = new HashMap<>();
    public final HashMap<Integer, float[]> normalCache = new HashMap<>();

    /**
     * The maps are plain HashMaps cleared one after another, so a reader on another thread could
     * see some maps empty and others not yet cleared.
     */
    public final void clearCaches() {
        shapeCache.clear();
        boundsCache.clear();
        rotationCache.clear();
        scaleCache.clear();
        offsetCache.clear();
        colorCache.clear();
        sizeCache.clear();
        textCache.clear();
        meshCache.clear();
        normalCache.clear();
        lastWidth = Integer.MIN_VALUE;
        lastHeight = Integer.MIN_VALUE;
    }
}
