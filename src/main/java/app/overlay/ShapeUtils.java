/*
 * Computes a radius as half of a value derived from size, adding defaultRadius (10) converted
 * through density.W when bounded is true.
 */
package app.overlay;

public abstract class ShapeUtils {
   public static final float defaultRadius;

   static {
      defaultRadius = (float)10;
   }

   public static final float computeRadius(O0.b_2 density, boolean bounded, long size) {
      float radius = a0.e_2.c(a0.f_2.b(a0.i_2.d(size), a0.i_2.b(size))) / (float)2;
      if (bounded) {
         radius += density.W(defaultRadius);
      }

      return radius;
   }
}
