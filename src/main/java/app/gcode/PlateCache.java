package app.gcode;

import java.util.HashMap;

public final class PlateCache {
    /**
     * Integer.MIN_VALUE marks that no width or height has been recorded yet.
     */
    public int lastWidth = Integer.MIN_VALUE;
    public int lastHeight = Integer.MIN_VALUE;
    public final HashMap shapeCache = new HashMap<>();
    public final HashMap boundsCache = new HashMap<>();
    public final HashMap rotationCache = new HashMap<>();
    public final HashMap scaleCache = new HashMap<>();
    public final HashMap offsetCache = new HashMap<>();
    public final HashMap colorCache = new HashMap<>();
    public final HashMap sizeCache = new HashMap<>();
    public final HashMap textCache = new HashMap<>();
    public final HashMap meshCache = new HashMap<>();
    public final HashMap normalCache = new HashMap<>();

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
        // The size markers reset along with the maps, so the next size check starts as it did at
        // construction.
        lastWidth = Integer.MIN_VALUE;
        lastHeight = Integer.MIN_VALUE;
    }
}
